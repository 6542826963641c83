/*
 * Converts a paged Parcelable into a RecycleBinRecord. It accepts only HideVideoInfo and
 * HidePhotoInfo and throws IllegalStateException for any other type, so a page holding anything
 * else fails while it is being mapped.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.os.Parcelable
import app.recyclebin.RecycleBinRecord
import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo

internal class HideInfoMapper : Function1<Parcelable, RecycleBinRecord> {
    override fun invoke(info: Parcelable): RecycleBinRecord {
        when (info) {
            is HideVideoInfo -> return RecycleBinRecord(info)
            is HidePhotoInfo -> return RecycleBinRecord(info)

            else -> {
                throw IllegalStateException("Unexpected type of info")
            }
        }
    }
}
