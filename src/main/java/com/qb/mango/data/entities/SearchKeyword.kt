/*
 * Room entity keyed by the keyword itself, so each word has one row.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_keywords")
data class SearchKeyword(
    @PrimaryKey
    var word: String = "",
    var usage: Int = 0,
    var lastUseTime: Long = 0L
)
