package com.qb.mango.data.db;

import com.qb.mango.data.db.model.DaoMaster;
import com.qb.mango.data.db.model.DaoSession;

import splitties.init.AppCtxKt;

/**
 * 持有唯一的 greenDAO 会话
 *
 */
public class GreenDaoManager {

    private static final String DB_NAME = "mango.db";

    private static DaoSession sDaoSession;

    /**
     * Opens the database on the first call, with the application context, and hands back the same
     * session afterwards.
     */
    public static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null) {
            DaoMaster daoMaster = new DaoMaster(new GreenDaoOpenHelper(AppCtxKt.getAppCtx(), DB_NAME).getWritableDb());
            sDaoSession = daoMaster.newSession();
        }
        return sDaoSession;
    }
}
