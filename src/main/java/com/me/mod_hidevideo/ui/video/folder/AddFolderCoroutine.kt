/*
 * Creates a folder by inserting a placeholder row that carries the folder marker and the given
 * name.
 */
package com.me.mod_hidevideo.ui.video.folder

import com.me.lib_room.entity.HideVideoInfo
import app.folder.AllFolderNameProvider
import app.recyclebin2.HideVideoDao

suspend fun addFolderInfo(fileName: String) {
    val hideVideoInfo = HideVideoInfo(".", ".", ".", ".",
        AllFolderNameProvider.folderMarker, System.currentTimeMillis(), ".", false, fileName, 0L, 0L)
    HideVideoDao.insertHideVideo(hideVideoInfo)
}
