/*
 * Holds a leaderboard's name and its order position read from JSON.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 榜单标签
 */
public class LeaderboardTop {

    @SerializedName("leaderboardName")
    private String leaderboardName;
    /**
     * The JSON key "orderNum" fills the field named order, which getOrder returns.
     */
    @SerializedName("orderNum")
    private int order;

    public String getLeaderboardName() {
        return leaderboardName;
    }

    public int getOrder() {
        return order;
    }

    private int id;
    private int leaderboardId;
    private int bookId;
    private String addTime;
}
