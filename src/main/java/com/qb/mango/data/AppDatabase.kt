/*
 * Defines the Room database: ten entity tables plus the ReadRecordShow view at schema version 4,
 * and one abstract DAO property per table for Room to implement. Callers build it through
 * createDatabase, normally by way of the lazy appDb, and then reach each table through its DAO.
 * The builder uses destructive migration, main-thread queries and a creation callback.
 */
package com.qb.mango.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qb.mango.data.dao.BookChapterDao
import com.qb.mango.data.dao.BookDao
import com.qb.mango.data.dao.BookmarkDao
import com.qb.mango.data.dao.CacheDao
import com.qb.mango.data.dao.CookieDao
import com.qb.mango.data.dao.HttpTTSDao
import com.qb.mango.data.dao.ReadRecordDao
import com.qb.mango.data.dao.SearchKeywordDao
import com.qb.mango.data.dao.TxtTocRuleDao
import com.qb.mango.data.dao.UserInfoDao
import com.qb.mango.data.entities.Book
import com.qb.mango.data.entities.BookChapter
import com.qb.mango.data.entities.Bookmark
import com.qb.mango.data.entities.Cache
import com.qb.mango.data.entities.Cookie
import com.qb.mango.data.entities.HttpTTS
import com.qb.mango.data.entities.ReadRecord
import com.qb.mango.data.entities.ReadRecordShow
import com.qb.mango.data.entities.SearchKeyword
import com.qb.mango.data.entities.TxtTocRule
import com.qb.mango.data.entities.UserInfo
import java.util.Locale

@Database(
    entities = [
        Book::class,
        BookChapter::class,
        UserInfo::class,
        HttpTTS::class,
        Cache::class,
        Cookie::class,
        ReadRecord::class,
        SearchKeyword::class,
        Bookmark::class,
        TxtTocRule::class,
    ],
    views = [ReadRecordShow::class],
    version = 4,
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {
    @Suppress("PropertyName")
    abstract val txtTocRuleDao: TxtTocRuleDao
    abstract val bookDao: BookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val userInfoDao: UserInfoDao
    abstract val httpTTSDao: HttpTTSDao
    abstract val bookmarkDao: BookmarkDao
    abstract val cacheDao: CacheDao
    abstract val cookieDao: CookieDao
    abstract val readRecordDao: ReadRecordDao
    abstract val searchKeywordDao: SearchKeywordDao

    companion object {
        private const val DATABASE_NAME = "com.selrelio.x.reader.db"

        fun createDatabase(context: Context): AppDatabase {
            // fallbackToDestructiveMigration makes Room drop and recreate every table when the
            // stored version differs from 4 and no migration is registered, so existing rows are
            // lost. allowMainThreadQueries lets the non-LiveData DAO calls run on the UI thread
            // without Room throwing.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addCallback(dbCallback)
                .build()
        }

        private val dbCallback = object : Callback() {
            // This runs only when the database file is first created, not on later opens, so the
            // Chinese locale applies to LOCALIZED collation from the start.
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.setLocale(Locale.CHINESE)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
            }
        }
    }
}
