/*
 * Maps user info objects to the GUSER_INFO_ENTITY table for greenDAO. Properties orders the four
 * columns, the bind methods turn an object into statement parameters, and the read methods rebuild
 * it from a cursor. The id is bound on every insert, so the stored _id is whatever the object
 * carries, and updateKeyAfterInsert copies the row id back. Session id, photo and nickname are
 * nullable TEXT columns.
 */
package com.qb.mango.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO data access object that maps GUserInfoEntity rows in the "GUSER_INFO_ENTITY" table.
 * The key is the primitive long id, so an entity's key is never null.
 */
public class GUserInfoEntityDao extends AbstractDao<GUserInfoEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename touches all three.
     */
    public static final String TABLENAME = "GUSER_INFO_ENTITY";

    /**
     * Properties of entity GUserInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks _id as the key. Each property's ordinal k becomes parameter k + 1 and
         * cursor column offset + k.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Photo = new Property(2, String.class, "photo", false, "PHOTO");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
    }


    public GUserInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GUserInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the rowid. AUTOINCREMENT only chooses a value when
        // none is supplied, and bindValues always supplies one.
        db.execSQL("CREATE TABLE " + constraint + "\"GUSER_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"SESSION_ID\" TEXT," + // 1: sessionId
                "\"PHOTO\" TEXT," + // 2: photo
                "\"NICK_NAME\" TEXT);"); // 3: nickName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUSER_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GUserInfoEntity entity) {
        // Clearing first keeps a previous entity's strings out of this statement, so unbound
        // string slots are stored as NULL.
        stmt.clearBindings();
        // The id is always bound, so an object created with id 5 is stored with _id 5.
        stmt.bindLong(1, entity.getId());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for Android's SQLiteStatement; the two must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GUserInfoEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no null check, because the primitive id is always stored.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GUserInfoEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order id, sessionId, photo, nickName, which is also
        // column order 0 to 3.
        GUserInfoEntity entity = new GUserInfoEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // nickName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GUserInfoEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GUserInfoEntity entity, long rowId) {
        // Since id was bound, rowId equals it: id 5 comes back as 5 and is returned as the Long
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GUserInfoEntity entity) {
        if(entity != null) {
            // Autoboxing the primitive id means a non-null entity always yields a non-null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GUserInfoEntity entity) {
        // The long id can never be missing, so asking whether one exists is not supported.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
