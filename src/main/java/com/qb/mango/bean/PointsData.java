/*
 * Holds a points summary that Gson fills from JSON, each field bound to the key named in its
 * @SerializedName annotation. The getters and setters only read and write those fields, with no
 * checks or derived values. The nested daily, invitation and newbie task objects stay null when
 * their keys are absent, and the int fields stay 0.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class PointsData extends BaseBean {

    /**
     * Several JSON keys differ from the field names, for example dailyTaskDTO binds to dailyTask.
     * Renaming a field keeps parsing intact, but changing an annotation string changes which key
     * is read.
     */
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("dailyTaskDTO")
    private DailyTask dailyTask;
    @SerializedName("invitationTaskDTO")
    private InviteTask inviteTask;
    @SerializedName("isDoSign")
    private int isDoSign;
    @SerializedName("isNewbie")
    private int isNewbie;
    @SerializedName("newbieTaskDTO")
    private NewBieTask newBieTask;
    @SerializedName("points")
    private int points;
    @SerializedName("signDays")
    private int signDays;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public DailyTask getDailyTask() {
        return dailyTask;
    }

    public void setDailyTask(DailyTask dailyTask) {
        this.dailyTask = dailyTask;
    }

    public InviteTask getInviteTask() {
        return inviteTask;
    }

    public void setInviteTask(InviteTask inviteTask) {
        this.inviteTask = inviteTask;
    }

    public int getIsDoSign() {
        return isDoSign;
    }

    public void setIsDoSign(int isDoSign) {
        this.isDoSign = isDoSign;
    }

    public int getIsNewbie() {
        return isNewbie;
    }

    public void setIsNewbie(int isNewbie) {
        this.isNewbie = isNewbie;
    }

    public NewBieTask getNewBieTask() {
        return newBieTask;
    }

    public void setNewBieTask(NewBieTask newBieTask) {
        this.newBieTask = newBieTask;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }
}
