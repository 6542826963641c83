/*
 * Video implementation of the in-folder view model hooks, backed by HideVideoDao and
 * ProgressEvents. Folder updates run on the IO dispatcher and report progress as a counted series
 * that ends with -1. Unhiding does not run here. deliverItems writes the selected records, an
 * UNHIDE request and the folder type into shared TaskStatus fields under their locks, then starts
 * ProcessFileService as a foreground service.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import processing.TaskStatus
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.hidefile.HideRequest
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderVModel
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.hidefile.HideOrUnHide
import app.recyclebin.RecycleBinRecord
import app.folder.FolderItem
import app.analytics.AppSettings
import app.recyclebin2.HideVideoDao
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.process.DataFileProcessKey
import app.process.ProgressEvents

class HideVideoInFolderViewModel : InFolderVModel() {

    override val hiddenStateLiveData: MutableLiveData<Any> = MutableLiveData()
    override val photoCountLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * The initial value comes from the layout flag that the fragment writes.
     */
    override val selectedIdState: MutableLiveData<Boolean> =
        MutableLiveData(AppSettings.store.decodeBool("folder_Layout_MangerKey", false))
    override val folderType: Int = 1


    override fun renderList(videoList: ArrayList<RecycleBinRecord>) {
        // Only the first record is used, and an empty list does nothing.
        videoList.firstOrNull()?.let {firstVideo->
            viewModelScope.launch(Dispatchers.IO) {

                HideVideoDao.renameFolder(firstVideo.id, firstVideo.oldName.toString())
            }
        }
    }

    override fun updateAdapter(videoList: ArrayList<RecycleBinRecord>) {

        // Needs a non-empty list, because the first record's folder name decides whether any
        // update runs.
        val name = videoList[0].folderName
        if (HideVideoDao.existsInFolder(name.toString())){
            // Clears replayed progress so new collectors do not see values from an earlier run.
            ProgressEvents.progressFlow.resetReplayCache()
            hiddenStateLiveData.postValue(videoList.size)

            viewModelScope.launch(Dispatchers.IO) {
                // Counts start at 1. For three records with folder names the values emitted are 1,
                // 2, 3 and then -1. Records with a null folderName are skipped and do not advance
                // the count.
                var video_count = 1

                videoList.forEach {
                    val folderName = it.folderName
                    if(folderName != null){
                        HideVideoDao.updateFolderTime(it.id, folderName)
                        ProgressEvents.emitProgress(video_count++)
                    }
                }

                // Emitted once, after every per-record value.
                ProgressEvents.emitProgress(-1)
            }
        }


    }

    override suspend fun refreshFolders() {
        // The three refresh methods differ only in the int passed to runInTransaction.
        HideVideoDao.runInTransaction(0)
    }

    override suspend fun refreshPhotos() {
        HideVideoDao.runInTransaction(1)
    }

    override fun hidePhoto(count: Long) {
        // DAO work runs on the IO dispatcher, so it is off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            LowerVideoPriority(count)
        }
    }

    override fun showPhoto(progress: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            RaiseVideoPriority(progress)
        }
    }

    override fun submitItems(videoList: ArrayList<RecycleBinRecord>) {
        viewModelScope.launch {
            // No dispatcher is given, so this runs on viewModelScope's default dispatcher.
            ScanVideoItemsTask(videoList)
        }
    }

    override fun deliverItems(videoList: ArrayList<RecycleBinRecord>) {

        ProgressEvents.progressFlow.resetReplayCache()
        // Posts the item count paired with 2.
        photoCountLiveData.postValue(DataFileProcessKey(videoList.size, 2))

        // Each shared field is written under its own lock before the service starts.
        synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles = videoList }
        synchronized(TaskStatus.requestLock) { TaskStatus.request = HideRequest(HideOrUnHide.UNHIDE) }
        synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = folderType }

        // Uses the same application fallback as the fragment.
        val intent = android.content.Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)
        (AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
    }

    override suspend fun refreshAll() {
        HideVideoDao.runInTransaction(-1)
    }

    override suspend fun loadFolders(): List<FolderItem>? {
        return withContext(Dispatchers.IO) {
            onLoadVideoFiles()
        }
    }


}
