package com.qb.mango.data.entities

import androidx.room.DatabaseView

/**
 * One row per book with the reading time of all devices added up.
 */
@DatabaseView(
    viewName = "read_records_show",
    value = "select bookName, sum(readTime) as readTime from read_records group by bookName"
)
data class ReadRecordShow(
    var bookName: String = "",
    var readTime: Long = 0L
)
