package com.qb.mango.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id holds the session id the user is stored under.
 */
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey
    var id: String = "",
    var nickname: String? = null,
    var avatarUrl: String? = null
)
