/*
 * Starts hiding a batch of selected photos into the current folder. startProcessing refuses to
 * start while TaskStatus is not idle, and stamps each selection with the storage path the activity
 * stored in MediaFiles. It then clears old progress and posts a loading key. On the IO dispatcher
 * it either hands the batch to ProcessFileService through TaskStatus fields or processes it
 * inline, emitting progress and then -1.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectionVideoResult
import app.hidefile.HideRequest
import app.infolder.InFolderViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media3.MediaFiles
import app.process.DataFileProcessKey
import app.process.ProgressEvents
import processing.TaskStatus
import fileprocess.FileProcessor
import toast.ToastUtil

class FolderPhotoViewModel : InFolderViewModel() {

    private val refreshing = MutableLiveData(false)
    private val loading = MutableLiveData<DataFileProcessKey?>()
    private val pageIndex = MutableLiveData(1)
    override fun getRefreshingLiveData() = refreshing
    override fun getLoadingLiveData() = loading
    override fun getErrorLiveData() = pageIndex


    fun startProcessing(list: List<SelectionVideoResult>, hIdeFileParameter: HideRequest) {
        if (!TaskStatus.isIdle()) {
            ToastUtil.show(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
            return
        }
        val prepared = ArrayList<SelectionVideoResult>(list.size)

        for (item in list) {
            // A null storage path returns from the whole call before progress is reset or loading
            // is posted, so nothing is started.
            val folder = synchronized(MediaFiles.lock) { MediaFiles.storagePath } ?: return
            val p = item.copy(folderName = folder)
            prepared.add(p)
        }

        ProgressEvents.progressFlow.resetReplayCache()
        loading.postValue(DataFileProcessKey(prepared.size, 1))
        viewModelScope.launch(Dispatchers.IO) {
            val progressCounter = Ref.IntRef()
            val totalSize = list.sumOf { it.fileSize }
            // Either limit selects the service path. For example, 3 photos totalling 12 MB exceed
            // 10,485,760 bytes, and 10 tiny photos reach the count limit, while 9 photos of 1 MB
            // each run inline.
            val useHeavyTask = totalSize >= 10L * 1024 * 1024 || list.size >= 10
            if (useHeavyTask) {
                // 重任务：前台服务
                synchronized(TaskStatus.fileListLock) { TaskStatus.pendingFiles = prepared }
                synchronized(TaskStatus.requestLock) { TaskStatus.request = hIdeFileParameter }
                synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId = 2 }
                val intent = Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)
                (AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
            } else {
                // 轻量任务：收集 Flow 以更新进度
                FileProcessor.processFiles(
                    prepared,
                    hIdeFileParameter,
                    2
                ).collect(ProgressCountingCollector(progressCounter))
                ProgressEvents.emitProgress(-1)
            }
        }
    }

}
