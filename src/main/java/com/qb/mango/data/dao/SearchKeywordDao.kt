/*
 * Room DAO for search history. Lists are observed as LiveData, ordered by usage or by recency.
 */
package com.qb.mango.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.SearchKeyword

@Suppress("unused")
@Dao
interface SearchKeywordDao {

    /**
     * When usage ties, the most recent lastUseTime comes first.
     */
    @Query("select * from search_keywords order by usage desc, lastUseTime desc")
    fun liveDataByUsage(): LiveData<List<SearchKeyword>>

    @Query("select * from search_keywords order by lastUseTime desc")
    fun liveDataByTime(): LiveData<List<SearchKeyword>>

    /**
     * key is a LIKE pattern used as given, so callers supply their own wildcards.
     */
    @Query("select * from search_keywords where word like :key order by lastUseTime desc")
    fun liveDataSearch(key: String): LiveData<List<SearchKeyword>>

    @Query("select * from search_keywords where word = :key")
    operator fun get(key: String): SearchKeyword?

    @Query("select * from search_keywords")
    fun getAll(): List<SearchKeyword>

    /**
     * No conflict strategy is set, so Room's default ABORT applies. Inserting a row whose key
     * already exists throws, unlike the REPLACE inserts in the other DAOs.
     */
    @Insert
    fun insert(vararg keywords: SearchKeyword)

    @Update
    fun update(vararg keywords: SearchKeyword)

    @Delete
    fun delete(vararg keywords: SearchKeyword)

    @Query("delete from search_keywords")
    fun deleteAll()
}
