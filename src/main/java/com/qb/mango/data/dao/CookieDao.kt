/*
 * Room DAO for per-URL rows in cookies and for okcookies rows read as Cookie.
 * @SkipQueryVerification turns off the build-time SQL checks, so a wrong table or column name
 * fails only at runtime.
 */
package com.qb.mango.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification
import androidx.room.Update
import com.qb.mango.data.entities.Cookie

@Suppress("unused")
@Dao
@SkipQueryVerification
interface CookieDao {

    @get:Query("select * from okcookies")
    val okHttpCookies: List<Cookie>?

    @Query("select * from cookies where url = :url")
    operator fun get(url: String?): Cookie?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cookie: Cookie)

    @Update
    fun update(vararg cookie: Cookie)

    /**
     * A null url deletes nothing, since url = NULL is never true in SQL.
     */
    @Query("delete from cookies where url = :url")
    fun delete(url: String?)

    @Query("delete from okcookies")
    fun deleteOkHttp()
}
