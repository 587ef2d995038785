/*
 * Room DAO for TXT table-of-contents rules. Every list it returns is ordered by serialNumber.
 */
package com.qb.mango.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.TxtTocRule

@Suppress("unused")
@Dao
interface TxtTocRuleDao {

    @Query("select * from txt_toc_rules order by serialNumber")
    fun observeAll(): LiveData<List<TxtTocRule>>

    @Query("select * from txt_toc_rules order by serialNumber")
    fun getAll(): List<TxtTocRule>

    /**
     * Returns the row count, not the highest serialNumber. For example, serials 1, 5 and 9 give 3.
     */
    @Query("select count(id) from txt_toc_rules")
    fun getLastOrderNum(): Int

    @Query("select * from txt_toc_rules where enable = 1 order by serialNumber")
    fun getEnabled(): List<TxtTocRule>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg rule: TxtTocRule)

    @Update
    fun update(vararg rule: TxtTocRule)

    @Delete
    fun delete(vararg rule: TxtTocRule)

    /**
     * Deletes every rule with an id of 30 or lower, regardless of how it was added. Rules with id
     * 31 and above remain.
     */
    @Query("DELETE FROM txt_toc_rules WHERE id <= 30")
    fun deleteDefault()

}
