/*
 * Pairs two NotificationInfo values parsed from one JSON object: the system one under the key
 * "sys" and the reward one under "reward".
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 消息中心-系统通知
 */
public class MessageNotification extends BaseBean {


    //系统通知
    @SerializedName("sys")
    private NotificationInfo systemNotification;

    //奖励通知
    @SerializedName("reward")
    private NotificationInfo rewardNotification;

    /**
     * Returns null when the response lacked the "reward" key.
     */
    public NotificationInfo getRewardNotification() {
        return rewardNotification;
    }

    public void setRewardNotification(NotificationInfo rewardNotification) {
        this.rewardNotification = rewardNotification;
    }

    /**
     * Likewise null when "sys" was absent.
     */
    public NotificationInfo getSystemNotification() {
        return systemNotification;
    }

    public void setSystemNotification(NotificationInfo systemNotification) {
        this.systemNotification = systemNotification;
    }
}
