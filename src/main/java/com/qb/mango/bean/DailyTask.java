/*
 * Holds three daily counters parsed from JSON, for reads, points and shares, as plain ints. It
 * also nests a ShareRecord type whose point and share-count values are kept as strings.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 每日任务
 */
public class DailyTask extends BaseBean {

    /**
     * Each counter binds to a JSON key of the same name, and an absent key leaves it at 0.
     */
    @SerializedName("dailyReadCount")
    private int dailyReadCount;

    public int getDailyReadCount() {
        return dailyReadCount;
    }

    public void setDailyReadCount(int dailyReadCount) {
        this.dailyReadCount = dailyReadCount;
    }

    public int getDailyPoints() {
        return dailyPoints;
    }

    public void setDailyPoints(int dailyPoints) {
        this.dailyPoints = dailyPoints;
    }

    public int getDailyShares() {
        return dailyShares;
    }

    public void setDailyShares(int dailyShares) {
        this.dailyShares = dailyShares;
    }

    @SerializedName("dailyPoints")
    private int dailyPoints;


    @SerializedName("dailyShares")
    private int dailyShares;

    /**
     * An inner, non-static class, so creating one in code needs an enclosing DailyTask instance;
     * its values are strings, so any numeric use needs parsing by the caller.
     */
    public class ShareRecord {

        @SerializedName("currentPoints")
        private String currentPoints;
        @SerializedName("shareCount")
        private String shareCount;

        public String getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(String currentPoints) {
            this.currentPoints = currentPoints;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }
    }
}
