/*
 * Inserts a HideVideoInfo for filePath, typed AllFolderNameProvider.FILE_TYPE and stamped with the
 * current time. Its other text fields hold ".", its flag is false and its longs are 0. Returns
 * HideVideoDao's Boolean result.
 */
package app.recyclebin2

import com.me.lib_room.entity.HideVideoInfo
import app.folder.AllFolderNameProvider

suspend fun insertHideVideoInfo(filePath: String): Boolean {
    val now = System.currentTimeMillis()
    val fileType = AllFolderNameProvider.FILE_TYPE
    val videoInfo = HideVideoInfo(
        ".",
        ".",
        ".",
        ".",
        fileType,
        now,
        ".",
        false,
        filePath,
        0L,
        0L
    )
    return HideVideoDao.insertHideVideo(videoInfo)
}
