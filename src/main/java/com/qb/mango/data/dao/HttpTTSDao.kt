/*
 * Room DAO for http_tts entries. The observed list is ordered by name, descending. getAll orders
 * by lastUpdateTime, also descending.
 */
package com.qb.mango.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.HttpTTS

@Dao
@Suppress("unused")
interface HttpTTSDao {

    @Query("select * from http_tts order by name DESC")
    fun observeAll(): LiveData<List<HttpTTS>>

    @Query("select * from http_tts order by lastUpdateTime DESC")
    fun getAll(): List<HttpTTS>

    @Query("select * from http_tts where id = :id")
    operator fun get(id: Long): HttpTTS?

    @Query("select count(id) from http_tts")
    fun getCount(): Int

    /**
     * REPLACE overwrites an existing row that has the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg httpTTS: HttpTTS)

    @Update
    fun update(vararg httpTTS: HttpTTS)

    @Delete
    fun delete(vararg httpTTS: HttpTTS)

    /**
     * Removes every row with an id up to 30, whatever created it. For example, id 30 is removed
     * and id 31 stays.
     */
    @Query("delete from http_tts where id <= 30")
    fun deleteDefault()

}
