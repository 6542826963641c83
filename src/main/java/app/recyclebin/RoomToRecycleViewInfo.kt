package app.recyclebin

import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo

/**
 * One flat shape for both hidden photos and hidden videos. Nullable fields take the stored values
 * as they are, and data-class equality compares every field.
 */
data class RoomToRecycleViewInfo(
    @JvmField val id: Long,
    @JvmField var old_name: String?,

    @JvmField val old_position_path: String?,
    @JvmField val old_position_uri: String?,
    @JvmField val now_position: String?,
    @JvmField val fileType: String?,
    @JvmField val time: Long?,
    @JvmField val preview_position: String?,
    @JvmField val enhanced: Boolean?,

    @JvmField var folder_name: String?,

    @JvmField val file_size: Long?,
    @JvmField val video_time: Long?,

    @JvmField val is_mark: Int?,
) {
    /**
     * Maps the photo record field by field, with recordId becoming id.
     */
    constructor(photoInfo: HidePhotoInfo) : this(
        photoInfo.recordId,
        photoInfo.oldName,
        photoInfo.oldPositionPath,
        photoInfo.oldPositionUri,
        photoInfo.nowPosition,
        photoInfo.fileType,
        photoInfo.time,
        photoInfo.previewPosition,
        photoInfo.enhanced,
        photoInfo.folderName,
        photoInfo.fileSize,
        photoInfo.videoTime,
        photoInfo.isMark
    )

    /**
     * Same field order as the photo constructor; keep the two in step when a column is added.
     */
    constructor(videoInfo: HideVideoInfo) : this(
        videoInfo.recordId,
        videoInfo.oldName,
        videoInfo.oldPositionPath,
        videoInfo.oldPositionUri,
        videoInfo.nowPosition,
        videoInfo.fileType,
        videoInfo.time,
        videoInfo.previewPosition,
        videoInfo.enhanced,
        videoInfo.folderName,
        videoInfo.fileSize,
        videoInfo.videoTime,
        videoInfo.isMark
    )

    /**
     * Returns a new instance with only is_mark replaced; the receiver is left unchanged.
     */
    fun copyWithMark(mark: Int?) = copy(is_mark = mark)

    /**
     * Spells out every constructor field by name; update it when a field is added.
     */
    override fun toString(): String {
        return "RoomToRecycleViewInfo(id=$id, old_name=$old_name, old_position_path=$old_position_path, old_position_uri=$old_position_uri, now_position=$now_position, fileType=$fileType, time=$time, preview_position=$preview_position, enhanced=$enhanced, folder_name=$folder_name, file_size=$file_size, video_time=$video_time, is_mark=$is_mark)"
    }
}
