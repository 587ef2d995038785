/*
 * Maps chapter objects to and from the GCHAPTER table for greenDAO. Properties gives each of the
 * fifteen columns an ordinal. createTable, both bindValues methods and both readEntity methods
 * must keep that order, because parameter slot n and cursor column offset + n - 1 are both derived
 * from it. String fields store SQL NULL by being left unbound after clearBindings, and int fields
 * map to NOT NULL columns. readKey, getKey and updateKeyAfterInsert treat the int chapterId,
 * widened to Long, as the row key.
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
 * greenDAO data access object that maps GChapter rows in the "GCHAPTER" table. The key is the
 * server's chapter id (chapterId), so storing a chapter again replaces its row.
 */
public class GChapterDao extends AbstractDao<GChapter, Long> {

    /**
     * createTable and dropTable spell the table name as a literal, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "GCHAPTER";

    /**
     * Properties of entity GChapter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Property k is bound to parameter k + 1 and
         * read from cursor column offset + k, so AddDate (ordinal 0) goes to slot 1 and column
         * offset + 0.
         */
        public final static Property AddDate = new Property(0, String.class, "addDate", false, "ADD_DATE");
        public final static Property BookId = new Property(1, int.class, "bookId", false, "BOOK_ID");
        public final static Property BuyNum = new Property(2, int.class, "buyNum", false, "BUY_NUM");
        public final static Property ChapterBackCounts = new Property(3, int.class, "chapterBackCounts", false, "CHAPTER_BACK_COUNTS");
        public final static Property ChapterBackName = new Property(4, String.class, "chapterBackName", false, "CHAPTER_BACK_NAME");
        public final static Property ChapterContent = new Property(5, String.class, "chapterContent", false, "CHAPTER_CONTENT");
        public final static Property ChapterContentCounts = new Property(6, int.class, "chapterContentCounts", false, "CHAPTER_CONTENT_COUNTS");
        public final static Property ChapterName = new Property(7, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterOrders = new Property(8, int.class, "chapterOrders", false, "CHAPTER_ORDERS");
        public final static Property ChapterPrice = new Property(9, int.class, "chapterPrice", false, "CHAPTER_PRICE");
        /**
         * This is the only property with the primary-key flag set. It maps chapterId onto the _id
         * column, which readKey reads at offset + 10.
         */
        public final static Property ChapterId = new Property(10, int.class, "chapterId", true, "_id");
        public final static Property IsDelete = new Property(11, int.class, "isDelete", false, "IS_DELETE");
        public final static Property MiguChapterId = new Property(12, String.class, "miguChapterId", false, "MIGU_CHAPTER_ID");
        public final static Property TxtIsCharge = new Property(13, int.class, "txtIsCharge", false, "TXT_IS_CHARGE");
        public final static Property UpdateDate = new Property(14, String.class, "updateDate", false, "UPDATE_DATE");
    }


    public GChapterDao(DaoConfig config) {
        super(config);
    }
    
    public GChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT columns allow NULL for the String fields, while each int field is NOT NULL, which
        // matches the unchecked getInt reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"GCHAPTER\" (" + //
                "\"ADD_DATE\" TEXT ," + // 0: addDate
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: bookId
                "\"BUY_NUM\" INTEGER NOT NULL ," + // 2: buyNum
                "\"CHAPTER_BACK_COUNTS\" INTEGER NOT NULL ," + // 3: chapterBackCounts
                "\"CHAPTER_BACK_NAME\" TEXT ," + // 4: chapterBackName
                "\"CHAPTER_CONTENT\" TEXT ," + // 5: chapterContent
                "\"CHAPTER_CONTENT_COUNTS\" INTEGER NOT NULL ," + // 6: chapterContentCounts
                "\"CHAPTER_NAME\" TEXT ," + // 7: chapterName
                "\"CHAPTER_ORDERS\" INTEGER NOT NULL ," + // 8: chapterOrders
                "\"CHAPTER_PRICE\" INTEGER NOT NULL ," + // 9: chapterPrice
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 10: chapterId
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 11: isDelete
                "\"MIGU_CHAPTER_ID\" TEXT ," + // 12: miguChapterId
                "\"TXT_IS_CHARGE\" INTEGER NOT NULL ," + // 13: txtIsCharge
                "\"UPDATE_DATE\" TEXT );"); // 14: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GCHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GChapter entity) {
        // The statement is reused across entities, so old bindings are cleared first. A String
        // slot skipped below then holds NULL instead of the previous chapter's value.
        stmt.clearBindings();
 
        // A null string is left unbound and so stored as SQL NULL.
        String addDate = entity.getAddDate();
        if (addDate != null) {
            stmt.bindString(1, addDate);
        }
        // Int fields are always bound, so a default 0 is stored as 0, never as NULL.
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getBuyNum());
        stmt.bindLong(4, entity.getChapterBackCounts());
 
        String chapterBackName = entity.getChapterBackName();
        if (chapterBackName != null) {
            stmt.bindString(5, chapterBackName);
        }
 
        String chapterContent = entity.getChapterContent();
        if (chapterContent != null) {
            stmt.bindString(6, chapterContent);
        }
        stmt.bindLong(7, entity.getChapterContentCounts());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(8, chapterName);
        }
        stmt.bindLong(9, entity.getChapterOrders());
        stmt.bindLong(10, entity.getChapterPrice());
        // Slot 11 carries chapterId, property ordinal 10, into the _id key column.
        stmt.bindLong(11, entity.getChapterId());
        stmt.bindLong(12, entity.getIsDelete());
 
        String miguChapterId = entity.getMiguChapterId();
        if (miguChapterId != null) {
            stmt.bindString(13, miguChapterId);
        }
        stmt.bindLong(14, entity.getTxtIsCharge());
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
    }

    /**
     * This has the same bindings as the DatabaseStatement version, but for Android's
     * SQLiteStatement; a change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GChapter entity) {
        stmt.clearBindings();
 
        String addDate = entity.getAddDate();
        if (addDate != null) {
            stmt.bindString(1, addDate);
        }
        stmt.bindLong(2, entity.getBookId());
        stmt.bindLong(3, entity.getBuyNum());
        stmt.bindLong(4, entity.getChapterBackCounts());
 
        String chapterBackName = entity.getChapterBackName();
        if (chapterBackName != null) {
            stmt.bindString(5, chapterBackName);
        }
 
        String chapterContent = entity.getChapterContent();
        if (chapterContent != null) {
            stmt.bindString(6, chapterContent);
        }
        stmt.bindLong(7, entity.getChapterContentCounts());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(8, chapterName);
        }
        stmt.bindLong(9, entity.getChapterOrders());
        stmt.bindLong(10, entity.getChapterPrice());
        stmt.bindLong(11, entity.getChapterId());
        stmt.bindLong(12, entity.getIsDelete());
 
        String miguChapterId = entity.getMiguChapterId();
        if (miguChapterId != null) {
            stmt.bindString(13, miguChapterId);
        }
        stmt.bindLong(14, entity.getTxtIsCharge());
 
        String updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindString(15, updateDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // chapterId is the eleventh column, so with offset 0 the key is column 10. The column is
        // NOT NULL, so no null check is made.
        return cursor.getLong(offset + 10);
    }    

    /** @inheritdoc */
    @Override
    public GChapter readEntity(Cursor cursor, int offset) {
        // The arguments follow the GChapter constructor's parameter order, which matches the
        // column ordinals. Swapping two int columns here would still compile but would silently
        // mix up the values.
        GChapter entity = new GChapter( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // addDate
            cursor.getInt(offset + 1), // bookId
            cursor.getInt(offset + 2), // buyNum
            cursor.getInt(offset + 3), // chapterBackCounts
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chapterBackName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // chapterContent
            cursor.getInt(offset + 6), // chapterContentCounts
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chapterName
            cursor.getInt(offset + 8), // chapterOrders
            cursor.getInt(offset + 9), // chapterPrice
            cursor.getInt(offset + 10), // chapterId
            cursor.getInt(offset + 11), // isDelete
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // miguChapterId
            cursor.getInt(offset + 13), // txtIsCharge
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // updateDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GChapter entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, in the same column order
        // as the constructor call above.
        entity.setAddDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.getInt(offset + 1));
        entity.setBuyNum(cursor.getInt(offset + 2));
        entity.setChapterBackCounts(cursor.getInt(offset + 3));
        entity.setChapterBackName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChapterContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapterContentCounts(cursor.getInt(offset + 6));
        entity.setChapterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapterOrders(cursor.getInt(offset + 8));
        entity.setChapterPrice(cursor.getInt(offset + 9));
        entity.setChapterId(cursor.getInt(offset + 10));
        entity.setIsDelete(cursor.getInt(offset + 11));
        entity.setMiguChapterId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTxtIsCharge(cursor.getInt(offset + 13));
        entity.setUpdateDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GChapter entity, long rowId) {
        // The key column is SQLite's rowid, so rowId is the chapterId that was bound.
        entity.setChapterId((int) rowId);
        // The boxed rowId is handed back as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GChapter entity) {
        // The int id is widened to long before boxing, so chapterId 42 gives key 42L. Only a null
        // entity yields null.
        if(entity != null) {
            return (long) entity.getChapterId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GChapter entity) {
        // Every GChapter has an int chapterId, so there is no keyless state to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks instances as writable in place, which the three-argument readEntity
        // relies on when it fills an existing object.
        return true;
    }
    
}
