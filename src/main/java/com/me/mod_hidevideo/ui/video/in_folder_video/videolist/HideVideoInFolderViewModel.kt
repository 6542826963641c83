package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import processing.ProcessFileState
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.hidefile.HideRequest
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderVModel
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.hidefile.HideOrUnHide
import app.recyclebin.RecycleBinRecord
import app.analytics.AppSettings
import app.recyclebin2.HideVideoDao
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.process.DataFileProcessKey
import app.process.ProgressEvents

class HideVideoInFolderViewModel : InFolderVModel() {

    override val totalCount: MutableLiveData = MutableLiveData()
    override val progressState: MutableLiveData = MutableLiveData()
    /**
     * Starts from the persisted layout flag and falls back to false when none is saved.
     */
    override val folderLayoutManager: MutableLiveData =
        MutableLiveData(AppSettings.store.decodeBool("folder_Layout_MangerKey", false))
    override val folderType: Int = 1


    override fun updateFirstVideo(videoList: ArrayList<RecycleBinRecord>) {
        videoList.firstOrNull()?.let {firstVideo->
            viewModelScope.launch(Dispatchers.IO) {

                HideVideoDao.renameFolder(firstVideo.id, firstVideo.oldName.toString())
            }
        }
    }

    override fun updateVideoPaths(videoList: ArrayList<RecycleBinRecord>) {

        // Reads index 0 without a size check, so an empty list throws here.
        val name = videoList[0].folderName
        // Progress is reported only when the folder exists; otherwise nothing is counted or
        // emitted.
        if (HideVideoDao.existsInFolder(name.toString())){
            totalCount.class__3(videoList.size)

            viewModelScope.launch(Dispatchers.IO) {
                // Counts from 1 and advances only for records with a folder name, so the final
                // value may be below totalCount.
                var video_count = 1

                videoList.forEach {
                    val folderName = it.folderName
                    if(folderName != null){
                        HideVideoDao.updateFolderTime(it.id, folderName)
                        ProgressEvents.emitProgress(video_count++)
                    }
                }

                // -1 is sent after the loop as the end-of-work signal, not as a count.
                ProgressEvents.emitProgress(-1)
            }
        }


    }

    override suspend fun syncFolderLayout() {
        HideVideoDao.runInTransaction(0)
    }

    override suspend fun syncTotal() {
        HideVideoDao.runInTransaction(1)
    }

    override fun postCount(count: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCount(count)
        }
    }

    override fun postProgress(progress: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            saveProgress(progress)
        }
    }

    override fun hideVideos(videoList: ArrayList<RecycleBinRecord>) {
        viewModelScope.launch {
            hideVideoRecords(videoList,this@HideVideoInFolderViewModel)
        }
    }

    override fun unhideVideos(videoList: ArrayList<RecycleBinRecord>) {

        // Progress state is set before the service starts, so the UI already knows the total when
        // work begins.
        progressState.class__3( DataFileProcessKey(videoList.size, 2))

        // The list, request and type are placed in shared state before the service starts, because
        // the intent carries no data.
        ProcessFileState.fileList = videoList
        ProcessFileState.hideRequest = HideRequest(HideOrUnHide.UNHIDE)
        ProcessFileState.fileType = folderType

        // The same context is used to build the intent and start it; startForegroundService
        // requires API 26 or higher.
        val intent = android.content.Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)
        (AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
    }

    override suspend fun clearSyncState() {
        HideVideoDao.runInTransaction(-1)
    }

    override suspend fun runOnIo(): Any? {
        return withContext(Dispatchers.IO) {
            loadFolderSummary(2)
        }
    }


}
