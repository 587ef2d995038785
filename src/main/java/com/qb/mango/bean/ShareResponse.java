/*
 * Holds two values that Gson binds from the JSON keys currentPoints and shareCount. Both are
 * Strings, so callers must parse them before doing arithmetic, and a missing key leaves null.
 */
package com.qb.mango.bean;

import com.google.gson.annotations.SerializedName;

public class ShareResponse {

    @SerializedName("currentPoints")
    private String currentPoints;
    @SerializedName("shareCount")
    private String shareCount;

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(String currentPoints) {
        this.currentPoints = currentPoints;
    }
}
