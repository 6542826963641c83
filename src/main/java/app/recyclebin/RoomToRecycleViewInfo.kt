/*
 * Collects hidden-photo and hidden-video records into one immutable-keyed shape for display. The
 * shape has thirteen fields, and only oldName and folderName are mutable. Both secondary
 * constructors copy the same fields in the same order, with recordId becoming id. copyWithMark
 * derives a variant that differs only in its mark.
 */
package app.recyclebin

import com.me.lib_room.entity.HidePhotoInfo
import com.me.lib_room.entity.HideVideoInfo

data class RoomToRecycleViewInfo(
    @JvmField val id: Long,
    @JvmField var oldName: String?,

    @JvmField val oldPositionPath: String?,
    @JvmField val oldPositionUri: String?,
    @JvmField val nowPosition: String?,
    @JvmField val fileType: String?,
    @JvmField val time: Long?,
    @JvmField val previewPosition: String?,
    @JvmField val enhanced: Boolean?,

    @JvmField var folderName: String?,

    @JvmField val fileSize: Long?,
    @JvmField val videoTime: Long?,

    @JvmField val isMark: Int?,
) {
    /**
     * The arguments are positional, so a field added to the primary constructor must be inserted
     * at the same position here and in the video constructor.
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
     * The result is a new instance. Later changes to the copy's oldName or folderName do not
     * affect the original.
     */
    fun copyWithMark(mark: Int?) = copy(isMark = mark)

    companion object {
        /** [record] with its mark replaced by [mark]. */
        fun copyWithMark(record: RoomToRecycleViewInfo, mark: Int?) = record.copyWithMark(mark)
    }

    /**
     * Most labels here use snake_case. The generated equals and hashCode still compare all
     * thirteen fields.
     */
    override fun toString(): String {
        return "RoomToRecycleViewInfo(id=$id, old_name=$oldName, old_position_path=$oldPositionPath, old_position_uri=$oldPositionUri, now_position=$nowPosition, fileType=$fileType, time=$time, preview_position=$previewPosition, enhanced=$enhanced, folder_name=$folderName, file_size=$fileSize, video_time=$videoTime, is_mark=$isMark)"
    }
}
