/*
 * Ties the schema to the database: it lists the four entity DAOs, creates or drops their tables
 * together, and hands out DaoSession objects built from its registered DAO configs. The nested
 * OpenHelper builds every table on first open, and DevOpenHelper rebuilds them on upgrade, losing
 * stored rows.
 */
package com.qb.mango.data.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version; raising it makes Android call onUpgrade,
     * which under DevOpenHelper drops every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // OpenHelper calls this with false from onCreate, which runs only when the database is
        // new.
        GChapterDao.createTable(db, ifNotExists);
        GReadRecordDao.createTable(db, ifNotExists);
        GUserInfoEntityDao.createTable(db, ifNotExists);
        ReportEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GChapterDao.dropTable(db, ifExists);
        GReadRecordDao.dropTable(db, ifExists);
        GUserInfoEntityDao.dropTable(db, ifExists);
        ReportEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Uses DevOpenHelper, so a version change wipes all tables when this database is opened.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO registered here must also be handled in DaoSession, which clones its config
        // from this map by DAO class.
        registerDaoClass(GChapterDao.class);
        registerDaoClass(GReadRecordDao.class);
        registerDaoClass(GUserInfoEntityDao.class);
        registerDaoClass(ReportEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form gives sessions a session-scoped identity cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table, then recreates them through onCreate, so all rows are lost on any
            // version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
