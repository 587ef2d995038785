package com.qb.mango.data.entities

import androidx.room.Entity

/**
 * Reading time per device and book; realBookId stays null until the record is tied to a server
 * book.
 */
@Entity(tableName = "read_records", primaryKeys = ["deviceId", "bookName"])
data class ReadRecord(
    var deviceId: String = "",
    var bookName: String = "",
    var readTime: Long = 0L,
    var realBookId: Int? = null
)
