/*
 * Room DAO for user_info rows, looked up by matching the id column against a session id. insert
 * uses IGNORE, so an existing id keeps its stored row, and changes must go through update.
 */
package com.qb.mango.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.qb.mango.data.entities.UserInfo

@Suppress("unused")
@Dao
interface UserInfoDao {

    @Query("select * from user_info where id = :sessionId")
    fun getUserBySession(sessionId: String): UserInfo?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg user: UserInfo)

    @Delete
    fun delete(vararg user: UserInfo)

    @Update
    fun update(vararg user: UserInfo)

    /**
     * Returns null when no row matches the session or when the column itself is null.
     */
    @Query("select nickname from user_info where id = :sessionId")
    fun getNickname(sessionId: String): String?

    @Query("select avatarUrl from user_info where id = :sessionId")
    fun getAvatarUrl(sessionId: String): String?
}
