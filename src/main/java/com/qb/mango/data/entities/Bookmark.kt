/*
 * Stores reader bookmarks as Room rows, each naming the book, author, chapter position and the
 * chapter's text.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 is treated as unset, so each inserted Bookmark gets a new id.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var bookName: String = "",
    var bookAuthor: String = "",
    var chapterName: String = "",
    var chapterPos: Int = 0,
    var chapterText: String = ""
)
