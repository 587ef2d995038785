/*
 * Room DAO for the books table. LiveData queries re-run for observers whenever the table changes,
 * while the plain methods run synchronously on the calling thread. Several queries split rows by
 * the type column: observeLocal uses 1, and the search and web-book queries use 0.
 */
package com.qb.mango.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.Book

@Suppress("unused")
@Dao
interface BookDao {

    @Query("select * from books where type = 1 order by durChapterTime desc")
    fun observeLocal(): LiveData<List<Book>>

    @Query("select originUrl from books where type = 1")
    fun observeLocalUri(): LiveData<List<String>>

    @Query("select * from books order by durChapterTime desc")
    fun observeAll(): LiveData<List<Book>>

    @Query("select * from books order by durChapterTime desc")
    fun getAll(): List<Book>

    @Query("select * from books where durChapterTime > lastCheckTime")
    fun getHasUpdateBooks(): List<Book>

    /**
     * The vararg expands to an IN list, and at most 10 rows come back however many names are
     * passed.
     */
    @Query("select * from books where name in (:names) limit 10")
    fun findByName(vararg names: String): List<Book>

    /**
     * key is used as a LIKE pattern exactly as given, so the caller adds the wildcards, e.g.
     * "%abc%" for a substring match.
     */
    @Query("select * from books where type = 0 and (name like :key or author like :key) order by durChapterTime desc")
    fun liveDataSearch(key: String): LiveData<List<Book>>

    /**
     * If several books share the latest durChapterTime, Room returns the first matching row. An
     * empty table gives null.
     */
    @Query("select * from books where durChapterTime = (select max(durChapterTime) from Books)")
    fun getLastReadBook(): Book?

    @Query("select * from books where type = 0")
    fun getWebBooks(): List<Book>

    @Query("select * from books where bookUrl = :bookUrl")
    fun getBook(bookUrl: String?): Book?

    @Query("select * from books where name = :name and author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("select * from books where id = :bookId")
    fun getBook(bookId: Int): Book?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Update
    fun update(vararg book: Book)

    @Delete
    fun delete(vararg book: Book)

    @Query("select bookUrl from books where type = 0")
    fun getAllBookUrls(): List<String>

    @Query("update books set durChapterPos = :pos where bookUrl = :bookUrl")
    fun upProgress(bookUrl: String, pos: Int)

    @Query("select max(`order`) from books")
    fun getMaxOrder(): Int

    /**
     * Counts distinct names, so two type 0 books with the same name count once.
     */
    @Query("select count(distinct name) from books where type = 0")
    fun getAllBookCount(): Int
}
