package com.qb.mango.constant;

public class Constants {
    /** The lottery page, shipped with the app as an asset. */
    public static final String LOTTERY_URL = "file:///android_asset/lottery.html";
}
