/*
 * Pairs a mobile number with a session id. Each is held as a string with a plain getter and
 * setter.
 */
package com.qb.mango.bean;

public class BindPhoneBean extends BaseBean {
    private String mobile;
    private String sessionId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
