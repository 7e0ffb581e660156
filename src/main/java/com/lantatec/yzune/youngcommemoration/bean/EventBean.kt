package com.lantatec.yzune.youngcommemoration.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class EventBean(
        @PrimaryKey(autoGenerate = true)
        var id: Int,
        var content: String?,
        var year: Int,
        var month: Int,
        var day: Int,
        var type: Int,
        var path: String?,
        var isFav: Boolean,
        var msg: String?,
        var sortNum: Int
) {
    /**
     * Days to or since the event, worked out for display and not stored.
     */
    @Ignore
    var count: Int = 0
}
