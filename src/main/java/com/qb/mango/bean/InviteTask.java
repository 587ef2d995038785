package com.qb.mango.bean;

/**
 * The invitation task of the points center: how many were invited and the code to invite with.
 */
public class InviteTask extends BaseBean {
    private int invitationCount;
    private String inviteCode;

    public int getInvitationCount() {
        return invitationCount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public static class InvitedAccount {
    }
}
