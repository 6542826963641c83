/*
 * Sets a video's mark state to 1 through the DAO; LowerVideoPriority sets -1.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import app.recyclebin2.HideVideoDao

/**
 * 把 video 標記設為 +1。
 */
suspend fun HideVideoInFolderViewModel.RaiseVideoPriority(videoId: Long) {
    HideVideoDao.updateMarkState(videoId, 1)
}
