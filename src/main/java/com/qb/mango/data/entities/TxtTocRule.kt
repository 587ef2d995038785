/*
 * Room entity for txt_toc_rules. Each rule is keyed by id and starts enabled by default.
 */
package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "txt_toc_rules")
data class TxtTocRule(
    @PrimaryKey
    var id: Long = 0L,
    var serialNumber: Int = 0,
    var enable: Boolean = true
)
