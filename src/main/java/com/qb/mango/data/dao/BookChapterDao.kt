/*
 * Room DAO interface for book chapters; it declares no queries.
 */
package com.qb.mango.data.dao

import androidx.room.Dao

@Suppress("unused")
@Dao
interface BookChapterDao
