/*
 * Room DAO for reading-time rows that carry a deviceId and a bookName, plus the read_records_show
 * view used for display.
 */
package com.qb.mango.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.ReadRecord
import com.qb.mango.data.entities.ReadRecordShow

@Suppress("unused")
@Dao
interface ReadRecordDao {

    @Query("select * from read_records_show")
    fun getAllShow(): List<ReadRecordShow>

    /**
     * The first overload reads one device's row for a book. The second sums readTime across all
     * devices for that name, and a SUM over no rows yields null.
     */
    @Query("select readTime from read_records where deviceId = :androidId and bookName = :bookName")
    fun getReadTime(androidId: String, bookName: String): Long?

    @Query("select sum(readTime) from read_records where bookName = :bookName")
    fun getReadTime(bookName: String): Long?

    @Query("select sum(readTime) from read_records")
    fun getAllTime(): Long

    @Query("select * from read_records where realBookId is null")
    fun getAll(): List<ReadRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)

    @Update
    fun update(vararg record: ReadRecord)

    @Delete
    fun delete(vararg record: ReadRecord)

    @Query("delete from read_records")
    fun clear()

    /**
     * Deletes the book's records for every device, not just one.
     */
    @Query("delete from read_records where bookName = :bookName")
    fun deleteByName(bookName: String)
}
