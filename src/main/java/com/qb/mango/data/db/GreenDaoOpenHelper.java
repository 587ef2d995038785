/*
 * Opens the database with this schema; both overrides only forward to the parent, so creation
 * builds all tables through OpenHelper and upgrades do not take DevOpenHelper's drop-all path.
 */
package com.qb.mango.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qb.mango.data.db.model.DaoMaster;

/**
 *
 * 本类继承自 DaoMaster.OpenHelper，创建和升级时沿用父类的处理
 *
 */
public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {


    public GreenDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
