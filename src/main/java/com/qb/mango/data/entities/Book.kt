package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book on the local shelf. id is the server's book id, so saving the same book again replaces
 * its row.
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var id: Int = 0,
    var bookId: Int = 0,
    var origin: String = "",
    var originUrl: String = "",
    var bookUrl: String = "",
    var name: String = "",
    var author: String = "",
    var coverUrl: String? = null,
    var type: Int = 0,
    var order: Int = 0,
    var bookStatus: String? = null,
    var chapterPos: Int = 0,
    var chaptersId: Int = 0,
    var pagePos: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = 0L,
    var lastCheckTime: Long = 0L
)
