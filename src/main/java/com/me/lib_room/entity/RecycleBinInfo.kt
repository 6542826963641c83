/*
 * Holds one record: an id plus nullable details of a file's old name, path and URI, current
 * position, type, size, preview and a changeable mark, passed between Android components as a
 * Parcelable.
 */
package com.me.lib_room.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties.
 */
@Parcelize
data class RecycleBinInfo(
    val recordId: Long,
    val oldName: String?,
    val oldPositionPath: String?,
    val oldPositionUri:String?,
    val nowPosition: String?,
    val fileType: String?,
    val time: Long?,
    val previewPosition: String?,
    val enhanced: Boolean?,
    val folderName: String?,
    val fileSize: Long?,
    val videoTime: Long?,
    var isMark:Int?
):Parcelable {
    /**
     * Replaces the data-class default, labelling fields in snake_case and recordId as "id"; null
     * fields print as "null".
     */
    override fun toString(): String {
        return "RecycleBinInfo(id=$recordId, old_name=$oldName, old_position_path=$oldPositionPath, old_position_uri=$oldPositionUri, now_position=$nowPosition, fileType=$fileType, time=$time, preview_position=$previewPosition, enhanced=$enhanced, folder_name=$folderName, file_size=$fileSize, video_time=$videoTime, is_mark=$isMark)"
    }
}
