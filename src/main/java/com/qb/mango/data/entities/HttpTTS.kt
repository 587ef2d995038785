/*
 * Room entity for http_tts rows, keyed by a caller-given id that is not generated.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "http_tts")
data class HttpTTS(
    @PrimaryKey
    var id: Long = 0L,
    var name: String = "",
    var lastUpdateTime: Long = 0L
)
