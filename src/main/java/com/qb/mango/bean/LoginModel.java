/*
 * Four string fields with plain getters and setters. Nothing here checks them or fills one from
 * another, so each caller sets the fields its call needs.
 */
package com.qb.mango.bean;

/**
 * Body of the password login, register ("0") and change-password calls; loginType "1" logs in.
 */
public class LoginModel extends BaseBean {
    /**
     * Kept as a string code rather than an enum, so any value can be set.
     */
    private String loginType;
    private String mobile;
    private String accountPassword;
    /**
     * Null until set; it sits alongside accountPassword rather than replacing it.
     */
    private String accountNewPassword;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public String getAccountNewPassword() {
        return accountNewPassword;
    }

    public void setAccountNewPassword(String accountNewPassword) {
        this.accountNewPassword = accountNewPassword;
    }
}
