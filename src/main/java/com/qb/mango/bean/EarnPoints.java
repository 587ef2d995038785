/*
 * Holds a points result parsed from JSON, keeping both the current point count and the status as
 * unparsed strings.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 赚金币
 */
public class EarnPoints extends BaseBean {

    @SerializedName("currentPoints")
    private String currentPoints;
    /**
     * Status is a string, so comparisons must match the exact text the server returns.
     */
    @SerializedName("status")
    private String status;

    public String getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(String currentPoints) {
        this.currentPoints = currentPoints;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
