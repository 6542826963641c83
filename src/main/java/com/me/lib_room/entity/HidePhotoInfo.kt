/*
 * Room entity for the elviZa table, made Parcelable through Parcelize so whole rows can pass
 * between Android components. fileType and time have no ColumnInfo, so their columns take the
 * property names.
 */
package com.me.lib_room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.jetbrains.annotations.NotNull

@Entity(tableName = "elviZa")
@Parcelize
data class HidePhotoInfo(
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
    /**
     * Builds a row with recordId 0, so Room assigns a fresh id on insert, and sets every name and
     * path column to ".". Only the type, time, folder, size and duration come from the caller, and
     * isMark is 0.
     */
    constructor(fileType: String?, time: Long?, folderName: String?,fileSize: Long?,videoTime: Long?) : this(
        recordId = 0,
        oldName = ".",
        oldPositionPath = ".",
        oldPositionUri = ".",
        nowPosition = ".",
        fileType = fileType,
        time = time,
        previewPosition = ".",
        enhanced = false,
        folderName = folderName,
        fileSize = fileSize,
        videoTime = videoTime,
        0)
}
