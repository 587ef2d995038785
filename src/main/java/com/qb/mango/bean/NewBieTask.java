/*
 * Holds seven status values parsed from JSON, for invitation, question, register and share plus
 * the ten, twenty and thirty entries. Each is an int bound to its same-named key. Getters and
 * setters pass values through with no checks, so any int the server sends is kept.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 新手任务
 */
public class NewBieTask extends BaseBean {

    /**
     * A key missing from the response leaves its status at 0, which cannot be told apart from a 0
     * the server sent.
     */
    @SerializedName("invitationStatus")
    private int invitationStatus;
    @SerializedName("questionStatus")
    private int questionStatus;
    @SerializedName("registerStatus")
    private int registerStatus;
    @SerializedName("shareStatus")
    private int shareStatus;
    /**
     * The fields here run ten, thirty, twenty while the accessors run ten, twenty, thirty; this
     * order does not affect the JSON mapping, since Gson binds by key.
     */
    @SerializedName("tenStatus")
    private int tenStatus;
    @SerializedName("thirtyStatus")
    private int thirtyStatus;
    @SerializedName("twentyStatus")
    private int twentyStatus;

    public int getInvitationStatus() {
        return invitationStatus;
    }

    public void setInvitationStatus(int invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public int getTenStatus() {
        return tenStatus;
    }

    public void setTenStatus(int tenStatus){
        this.tenStatus = tenStatus;
    }

    public int getTwentyStatus() {
        return twentyStatus;
    }

    public void setTwentyStatus(int twentyStatus) {
        this.twentyStatus = twentyStatus;
    }

    public int getThirtyStatus() {
        return thirtyStatus;
    }

    public void setThirtyStatus(int thirtyStatus) {
        this.thirtyStatus = thirtyStatus;
    }


}
