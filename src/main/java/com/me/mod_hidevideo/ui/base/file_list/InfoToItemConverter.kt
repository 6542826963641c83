/*
 * Wraps hidden video or photo info in a RecycleBinRecord. Any other Parcelable throws
 * IllegalStateException, so callers must pass only those two types.
 */
package com.me.mod_hidevideo.ui.base.file_list

import android.os.Parcelable
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo
import app.recyclebin.RecycleBinRecord

class InfoToItemConverter {
    suspend fun convert(info: Parcelable): RecycleBinRecord {
        return when (info) {
            is HideVideoInfo -> RecycleBinRecord(info)
            is HidePhotoInfo -> RecycleBinRecord(info)
            else -> throw IllegalStateException("Unexpected type of info")
        }
    }
}
