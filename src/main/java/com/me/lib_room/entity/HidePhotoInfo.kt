package com.me.lib_room.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.jetbrains.annotations.NotNull

/**
 * Every text column defaults to "." rather than null; folder_name, time, file_size and video_time
 * default to null.
 */
@Entity(tableName = "elviZa")
@Parcelize
data class HidePhotoInfo(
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
     * Builds a row carrying only type, time, folder, size and duration, with paths left as "." and
     * is_mark 0.
     */
    constructor(fileType: String?, time: Long?, folderName: String?,fileSize: Long?,videoTime: Long?) : this(
        id = 0,
        old_name = ".",
        old_position_path = ".",
        old_position_uri = ".",
        now_position = ".",
        fileType = fileType,
        time = time,
        preview_position = ".",
        enhanced = false,
        folder_name = folderName,
        file_size = fileSize,
        video_time = videoTime,
        0)
}
