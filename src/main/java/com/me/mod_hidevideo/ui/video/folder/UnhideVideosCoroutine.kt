/*
 * Starts unhiding the videos in the given folders, skipping folder placeholder rows. The
 * selection, the unhide request and the task id are stored in shared TaskStatus fields, each under
 * its own lock. ProcessFileService is started only after all three are set.
 */
package com.me.mod_hidevideo.ui.video.folder

import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.hidefile.HideOrUnHide
import app.process.DataFileProcessKey
import app.process.ProgressEvents
import app.folder.AllFolderNameProvider
import app.recyclebin2.HideVideoDao
import app.recyclebin.RecycleBinRecord
import app.hidefile.HideRequest
import processing.TaskStatus

suspend fun FolderRepository.unhideVideosCoroutine(folders: List<String>) {
    val videos = HideVideoDao.queryVideosByFolders(folders)
        .filter { it.fileType != AllFolderNameProvider.folderMarker }

    // With no real videos, nothing is posted and no service starts.
    if (videos.isEmpty()) return
    // before request
    videos.mapTo(ArrayList(videos.size)) { RecycleBinRecord(it) }.also { results ->
        synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles = results }
    }
    // before start service
    ProgressEvents.progressFlow.resetReplayCache()
    // Replayed progress is cleared first, so new collectors don't receive the previous run's
    // values.
    operation.postValue(DataFileProcessKey(videos.size, 2))

    val request = HideRequest(HideOrUnHide.UNHIDE)
    synchronized(TaskStatus.requestLock) { TaskStatus.request = request }
    synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = 1 }

    // Falls back to Utils.getApp() when AppHolder has no application.
    val intent = Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)
    (AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
}
