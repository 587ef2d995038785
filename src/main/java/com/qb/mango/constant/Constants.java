package com.qb.mango.constant;

import com.qb.mango.utils.AppUtils;

import splitties.init.AppCtxKt;

public class Constants {
    /** The points lottery page, a page of the backend under the manifest's WEB_URL. */
    public static final String LOTTERY_URL = AppUtils.getAppMetaData(AppCtxKt.getAppCtx(), "WEB_URL") + "lottery.html";
}
