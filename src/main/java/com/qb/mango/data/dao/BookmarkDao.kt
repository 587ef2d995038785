/*
 * Room DAO for bookmarks, looked up by book name and author.
 */
package com.qb.mango.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.Bookmark

@Dao
@Suppress("unused")
interface BookmarkDao {
    @Query("select * from bookmarks where bookName = :bookName and bookAuthor = :bookAuthor")
    fun observeByBook(bookName: String, bookAuthor: String): LiveData<List<Bookmark>>

    /**
     * The wildcards are added in SQL, so callers pass plain text. Key "ab" becomes '%ab%' and is
     * matched against chapter name, position or text. The author matches as a substring, but the
     * book name matches only exactly.
     */
    @Query(
        """
        select * from bookmarks
        where bookName = :bookName and bookAuthor like '%' || :bookAuthor || '%' and 
        ( 
            chapterName like '%' || :key || '%' or
            chapterPos like '%' || :key || '%' or
            chapterText like '%' || :key || '%'
        ) """
    )
    fun liveDataSearch(
        bookName: String,
        bookAuthor: String,
        key: String
    ): LiveData<List<Bookmark>>

    @Query("select * from bookmarks")
    fun getAll(): List<Bookmark>

    /**
     * REPLACE deletes any row with a clashing key before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Update
    fun update(bookmark: Bookmark)

    @Delete
    fun delete(vararg bookmark: Bookmark)
}
