/*
 * Maps ReportEntity objects to rows of the "report" SQLite table through greenDAO's AbstractDao,
 * keyed by a long stored in the _id column. On writes, bindValues fills the statement's parameters
 * 1 to 3 in column order. On reads, readKey and readEntity take columns from the cursor at
 * offset+0 to offset+2. After an insert, updateKeyAfterInsert copies the generated row id back
 * onto the entity. The ordinals in Properties, the column list in createTable, the bind indexes
 * and the cursor offsets must all keep the same order.
 */
package com.qb.mango.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReportEntityDao extends AbstractDao<ReportEntity, Long> {

    public static final String TABLENAME = "report";

    /**
     * Properties of entity ReportEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is bound at parameter 1 and read at cursor offset+0; the Java property id is
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "content");
        /**
         * The Java property deviceNum is stored under the column name device_no, so queries should
         * go through this Property rather than the field name.
         */
        public final static Property DeviceNum = new Property(2, String.class, "deviceNum", false, "device_no");
    }


    public ReportEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ReportEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"report\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"content\" TEXT," + // 1: content
                "\"device_no\" TEXT);"); // 2: deviceNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"report\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportEntity entity) {
        // Clearing first means a null field that is skipped below binds as SQL NULL, not as the
        // value left over from the previous entity.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so the column with Property ordinal n binds at n+1: id is
        // 1, content is 2, device_no is 3.
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(3, deviceNum);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload, but for a raw android SQLiteStatement;
     * the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportEntity entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(3, deviceNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReportEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns sit after other columns in a wider row; the isNull
        // checks return null for NULL text columns instead of reading them.
        ReportEntity entity = new ReportEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // deviceNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReportEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the constructor
        // path.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReportEntity entity, long rowId) {
        // The new rowId becomes the entity's id, so later updates and deletes on this instance
        // reach the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReportEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReportEntity entity) {
        // Throws for every entity, so callers cannot use hasKey with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing instances can be refreshed from a cursor
        // through the in-place readEntity overload.
        return true;
    }
    
}
