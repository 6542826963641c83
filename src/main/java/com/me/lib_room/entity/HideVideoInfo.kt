/*
 * Room entity for the hideVideo table with the same column layout as HidePhotoInfo, Parcelable via
 * Parcelize. Every column except id is nullable. The defaults are "." for the text columns, false
 * for enhanced_confusion and 0 for is_mark.
 */
package com.me.lib_room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.jetbrains.annotations.NotNull

/**
 * Same columns as elviZa but stored in the hideVideo table, so rows are never shared between
 * the two.
 */
@Entity(tableName = "hideVideo")
@Parcelize
data class HideVideoInfo(
    @PrimaryKey(autoGenerate = true)
    @NotNull
    @ColumnInfo(name = "id") val recordId:Long=0,
    @ColumnInfo(name = "old_name") val oldName:String?=".",
    @ColumnInfo(name = "old_position_path") val oldPositionPath: String?=".",
    @ColumnInfo(name = "old_position_uri") val oldPositionUri:String?=".",
    @ColumnInfo(name = "now_position") val nowPosition:String?=".",
    val fileType:String?=".",
    val time:Long?=null,
    @ColumnInfo(name = "preview_position") val previewPosition:String?=".",
    @ColumnInfo(name = "enhanced_confusion") val enhanced:Boolean?=false,
    @ColumnInfo(name = "folder_name") val folderName:String?=null,
    @ColumnInfo(name = "file_size") val fileSize:Long?=null,
    @ColumnInfo(name = "video_time") val videoTime:Long?=null,
    @ColumnInfo(name = "is_mark") val isMark:Int?=0
):Parcelable{
    constructor(oldName: String?, oldPositionPath: String?, oldPositionUri: String?, nowPosition: String?, fileType: String?, time: Long?, previewPosition: String?, enhanced: Boolean?, folderName: String?,fileSize: Long?,videoTime: Long?) : this(
        recordId = 0,
        oldName = oldName,
        oldPositionPath = oldPositionPath,
        oldPositionUri = oldPositionUri,
        nowPosition = nowPosition,
        fileType = fileType,
        time = time,
        previewPosition = previewPosition,
        enhanced = enhanced,
        folderName = folderName,
        fileSize = fileSize,
        videoTime = videoTime,
        0
    )
}
