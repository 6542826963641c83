/*
 * Hides a selection of videos into the current folder and reports progress. submitVideos stamps
 * every result with MediaFiles.storagePath and seeds the progress LiveData. Then, on IO, it either
 * parks the batch in TaskStatus globals for ProcessFileService or processes it in place, counting
 * FileProcessor emissions. The base hooks for refreshing, loading and error map onto isLoading2,
 * progress and pageIndex.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.dataclass.SelectionVideoResult
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.hidefile.HideRequest
import app.infolder.InFolderViewModel as BaseInFolderViewModel
import kotlin.jvm.internal.Ref
import app.media3.MediaFiles
import app.process.DataFileProcessKey
import app.process.ProgressEvents
import processing.TaskStatus
import fileprocess.FileProcessor

class InFolderViewModel : BaseInFolderViewModel() {
    override fun getRefreshingLiveData(): MutableLiveData<Boolean> = isLoading2
    private val isLoading2 = MutableLiveData(false)
    override fun getLoadingLiveData(): MutableLiveData<DataFileProcessKey> = progress
    private val progress = MutableLiveData<DataFileProcessKey>()
    override fun getErrorLiveData(): MutableLiveData<Int> = pageIndex
    private val pageIndex = MutableLiveData(1)

    fun submitVideos(list: List<SelectionVideoResult>, hIdeFileParameter: HideRequest) {
        val fileCount = Ref.IntRef()
        // A null storagePath makes this return exit submitVideos itself, so nothing is reset or
        // submitted; otherwise every item gets the same folderName.
        val processedItems = list.map { result ->
            synchronized(MediaFiles.lock) { MediaFiles.storagePath }
                ?.let { result.copy(folderName = it) }
                ?: return
        }

        // Clears replayed values so new collectors don't see the previous run's counts or its -1
        // end marker.
        ProgressEvents.progressFlow.resetReplayCache()
        // Set on the caller's thread before the launch; three videos give DataFileProcessKey(3,
        // 1).
        progress.value = DataFileProcessKey(processedItems.size, 1)
        CoroutineLauncher.launch(viewModelScope, IoDispatchers.IO) {
            // Summed over the original list, since the copies differ only in folderName.
            val totalSize = list.sumOf { it.fileSize }
            // 总大小达到 100MB 时交给前台服务处理
            if (totalSize >= 100 * 1024 * 1024) {
                // 直接写入全局状态
                synchronized(TaskStatus.fileListLock) { TaskStatus.pendingFiles = processedItems }
                synchronized(TaskStatus.requestLock) { TaskStatus.request = hIdeFileParameter }
                synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = 1 }

                // Prefers AppHolder.application and falls back to Utils.getApp(); the same lookup
                // is repeated to start the service.
                val serviceIntent = Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)

                (AppHolder.application ?: Utils.getApp()).startForegroundService(serviceIntent)
            } else {
                // Collection suspends until processing ends, and each emission raises fileCount by
                // one.
                FileProcessor.processFiles(processedItems, hIdeFileParameter, 1)
                    .collect(FileCountCollector(fileCount))

                // 完成任务
                ProgressEvents.emitProgress(-1)
            }
        }
    }

}
