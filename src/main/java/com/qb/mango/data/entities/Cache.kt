package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * deadline is a time in milliseconds; 0 means the entry never expires.
 */
@Entity(tableName = "caches")
data class Cache(
    @PrimaryKey
    var key: String = "",
    var value: String? = null,
    var deadline: Long = 0L
)
