/*
 * Room entity for the cookies table, with one row per url key.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cookies")
data class Cookie(
    @PrimaryKey
    var url: String = ""
)
