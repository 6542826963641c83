/*
 * Starts unhiding every photo in the given folders. It loads them from HidePhotoDao, removes those
 * whose fileType equals the all-folder name, and returns if none are left. It then clears the
 * progress replay cache and posts the count to pendingOperation. Next it writes the files, an
 * UNHIDE request and the task id into TaskStatus, each under its own lock. Finally it starts
 * ProcessFileService as a foreground service.
 */
package com.me.mod_hidevideo.ui.photo.folder

import android.content.Intent
import app.hidefile.HideRequest
import app.process.DataFileProcessKey
import app.process.ProgressEvents
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HidePhotoDao
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.hidefile.HideOrUnHide
import app.folder.AllFolderNameProvider
import processing.TaskStatus

class UnhideFilesAction (private val paths: List<String>, private val viewModel: PhotoFolderViewModel) {

    suspend operator fun invoke() {
        val photos = HidePhotoDao.getPhotosInFolders(paths)
        val filterd = photos.filter { it.fileType != AllFolderNameProvider.ALL_FOLDER_NAME }
        if (filterd.isEmpty()) return
        // Clearing the replay cache stops new collectors from receiving progress from an earlier
        // run.
        ProgressEvents.progressFlow.resetReplayCache()
        // For example, 3 remaining photos post DataFileProcessKey(3, 2).
        viewModel.pendingOperation.postValue(DataFileProcessKey(filterd.size, 2))

        val processingFiles = ArrayList<RecycleBinRecord>().apply { filterd.forEach { add(RecycleBinRecord(it)) } }
        // Each photo is wrapped in a RecycleBinRecord, and the new list replaces selectedFiles
        // while selectedLock is held.
        synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles = processingFiles }

        val pendingAction = HideRequest(HideOrUnHide.UNHIDE)
        synchronized(TaskStatus.requestLock) { TaskStatus.request = pendingAction }
        // For photos the task id is folderCount, which is 2.
        synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = viewModel.folderCount }

        // Utils.getApp() is used only when AppHolder.application is null.
        val appContext = AppHolder.application ?: Utils.getApp()
        appContext.startForegroundService(Intent(appContext, ProcessFileService::class.java))
    }
}
