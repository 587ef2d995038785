/*
 * Room entity for the chapters table, keyed by url alone.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chapters")
data class BookChapter(
    @PrimaryKey
    var url: String = ""
)
