/*
 * Returns true while fewer than 15 whole days have passed since the entry's time; a null time
 * yields false.
 */
package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo
import java.time.Duration
import java.time.Instant

/**
 * 判断是否在指定时间间隔内
 */
suspend fun isWithinRestoreWindow(info: RecycleBinInfo): Boolean {
    val days = 15
    val period = info.time?.let {
        val endTime: Instant = Instant.ofEpochMilli(it)
        val startTime: Instant = Instant.now()
        val duration: Duration = Duration.between(endTime, startTime)
        // For example, 14.9 days ago gives 15-14=1, so the result is true.
        val diffDays: Long = days-duration.toDays()
        diffDays
    }?:0
    return period>0
}
