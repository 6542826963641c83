package com.me.lib_room.entity

import android.os.Parcelable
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
    val id:Long=0,
    val old_name:String?=".",
    val old_position_path: String?=".",
    val old_position_uri:String?=".",
    val now_position:String?=".",
    val fileType:String?=".",
    val time:Long?=null,
    val preview_position:String?=".",
    val enhanced:Boolean?=false,
    val folder_name:String?=null,
    val file_size:Long?=null,
    val video_time:Long?=null,
    val is_mark:Int?=0
):Parcelable{
    /**
     * The full constructor without id or is_mark gives new rows key 0, to be generated, and
     * unmarked state.
     */
    constructor(oldName: String?, oldPositionPath: String?, oldPositionUri: String?, nowPosition: String?, fileType: String?, time: Long?, previewPosition: String?, enhanced: Boolean?, folderName: String?,fileSize: Long?,videoTime: Long?) : this(
        id = 0,
        old_name = oldName,
        old_position_path = oldPositionPath,
        old_position_uri = oldPositionUri,
        now_position = nowPosition,
        fileType = fileType,
        time = time,
        preview_position = previewPosition,
        enhanced = enhanced,
        folder_name = folderName,
        file_size = fileSize,
        video_time = videoTime,
        0
    )
}
