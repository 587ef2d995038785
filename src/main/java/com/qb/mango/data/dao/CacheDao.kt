/*
 * Key-value cache where a deadline of 0 means the entry never expires. get hides expired rows, and
 * clearDeadline deletes them.
 */
package com.qb.mango.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.qb.mango.data.entities.Cache

@Suppress("unused")
@Dao
interface CacheDao {
    @Query("select value from caches where `key` = :key and ( deadline = 0 or deadline > :now)")
    operator fun get(key: String, now: Long): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cache: Cache)

    @Query("delete from caches where `key` = :key")
    fun delete(key: String)

    /**
     * Take a row with deadline 1000. get with now 1000 already hides it, but this query deletes it
     * only once now exceeds 1000.
     */
    @Query("delete from caches where deadline < :now and deadline <> 0")
    fun clearDeadline(now: Long)
}
