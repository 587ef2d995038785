/*
 * One reward message: a time kept as text and the message, with plain getters and setters.
 */
package com.qb.mango.bean;

public class RewardMsg extends BaseBean {
    private String time;
    private String msg;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
