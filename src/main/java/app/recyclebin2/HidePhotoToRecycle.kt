/*
 * Moves one hidden photo into the recycle bin: it reads the photo's row, copies its fields into a
 * new RecycleBinInfo stamped with the current time, inserts that, and deletes the original only
 * after the insert succeeds.
 */
package app.recyclebin2

import com.me.lib_room.entity.RecycleBinInfo

/**
 * 从隐私相册删除媒体并写入回收站。
 * @return 成功返回 [HidePhotoDao.deleteById] 的结果；回收站插入失败返回 -1。
 */
suspend fun hidePhotoToRecycle(photoId: Long): Int {
    val photo = HidePhotoDao.elviZaQueryDao().getById(photoId)
    val info = RecycleBinInfo(
        id = 0,
        oldName = photo.oldName,
        operateTime = System.currentTimeMillis(),
        deleteTime = 0,
        isMark = 0,
        oldPositionPath = photo.oldPositionPath,
        oldPositionUri = photo.oldPositionUri,
        nowPosition = photo.nowPosition,
        fileType = photo.fileType,
        previewPosition = photo.previewPosition,
        enhanced = photo.enhanced,
        folderName = photo.folderName,
        fileSize = photo.fileSize,
    )
    // Returning here before the delete means a failed insert leaves the hidden photo in place.
    if (!RecycleBinRepository.insert(info)) return -1
    // The count from deleteById is passed back unchanged.
    return HidePhotoDao.deleteById(photoId)
}
