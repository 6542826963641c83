/*
 * Backs an in-folder list of hidden photos: each operation is handed to HidePhotoDao on an IO
 * coroutine, and progress is reported through LiveData and ProgressEvents. Batch-style operations
 * post a total first, then emit a running count per item, and end with a reset or a -1 marker.
 * deliverItems works differently: it runs on the caller's thread, stores the selection, an UNHIDE
 * request and the task id in TaskStatus, and only after that starts ProcessFileService.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.ui.base.infolder_fragment.BaseHideListViewModel
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.almevio.framework.hidefile.HideOrUnHide
import app.folder.FolderItem
import app.hidefile.HideRequest
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.recyclebin2.HidePhotoDao
import app.process.DataFileProcessKey
import app.process.ProgressEvents
import processing.TaskStatus
import app.recyclebin.RecycleBinRecord
import app.analytics.AppSettings

class PhotoListInFolderViewModel : BaseHideListViewModel() {

    /**
     * Starts from the stored layout setting, false if unset; selectedIdState points at this same
     * LiveData object, so a change to one shows in both.
     */
    val layoutFlag =
        MutableLiveData(
            AppSettings.store.decodeBool("photo_folder_Layout_MangerKey", false)
        )

    override val photoCountLiveData = MutableLiveData<Any>()

    override val hiddenStateLiveData = MutableLiveData<Any>()
    override val selectedIdState = layoutFlag
    override val folderType: Int = 2

    /**
     * Writes -1 as the preview position, where showPhoto writes 1.
     */
    override fun hidePhoto(id: Long) {
        viewModelScope.launch(IO) { HidePhotoDao.updatePreviewPosition(id, -1) }
    }

    override fun showPhoto(id: Long) {
        viewModelScope.launch(IO) { HidePhotoDao.updatePreviewPosition(id, 1) }
    }

    override fun submitItems(dataList: ArrayList<RecycleBinRecord>) {
        viewModelScope.launch {
            withContext(IO) {
                // Only larger batches report their progress step by step
                val isBatch = dataList.size >= 20
                // Posting the total before any item lets observers size the progress. For example,
                // 25 items posts 25, emits 1 to 25, then resets; 5 items emits nothing and only
                // posts 1 to selectionState.
                if (isBatch) progressLiveData.postValue(dataList.size)

                dataList.forEachIndexed { index, item ->
                    HidePhotoDao.countPhotosById(item.id)
                    if (isBatch) ProgressEvents.emitProgress(index + 1)
                }

                if (isBatch) ProgressEvents.emitReset()
                else selectionState.postValue(1)
            }
        }
    }

    override suspend fun loadFolders(): List<FolderItem>? =
        withContext(IO) {
            val folderList = arrayListOf<FolderItem>()

            // Null names and "." are dropped before the per-folder query, and a folder whose
            // preview query returns null is left out of the result.
            HidePhotoDao.getFolderNames().filterNotNull().filter {
                it != "."
            }.forEach { folderName ->
                HidePhotoDao.getFolderPreview("photo", folderName)?.let {
                    folderList.add(
                        FolderItem(
                            it.preview_position.toString(),
                            folderName, it.count,
                            0,
                            it.time
                        )
                    )
                }
            }

            folderList
        }

    override fun updateAdapter(dataList: ArrayList<RecycleBinRecord>) {
        viewModelScope.launch(IO) {
            // Only the first item's folder is checked, and the whole batch is abandoned with no
            // progress posted when that folder has no photos.
            if (!HidePhotoDao.hasPhotosInFolder(dataList[0].folderName.toString())) return@launch
            // Clears replayed values so collectors do not receive progress from an earlier run.
            ProgressEvents.progressFlow.resetReplayCache()
            hiddenStateLiveData.postValue(dataList.size)
            var index = 0
            for (item in dataList) {
                // Items with a null folderName are skipped without advancing the index. For
                // example, 3 items with one null posts 3, emits 1 and 2, then -1.
                item.folderName?.let {
                    HidePhotoDao.updateFolder(item.id, it)
                    index ++
                    ProgressEvents.emitProgress(index)
                }
            }
            ProgressEvents.emitProgress(-1)
        }
    }

    override fun renderList(dataList: ArrayList<RecycleBinRecord>) {
        // Only the first item is renamed, and an empty list returns without launching anything.
        val firstItem = dataList.firstOrNull() ?: return
        viewModelScope.launch(IO) {
            HidePhotoDao.renameById(firstItem.id, firstItem.oldName.toString())
        }
    }

    override fun deliverItems(dataList: ArrayList<RecycleBinRecord>) {
        ProgressEvents.progressFlow.resetReplayCache()
        // Uses value rather than postValue, so this method must be called on the main thread.
        photoCountLiveData.value = DataFileProcessKey(dataList.size, folderType)
        // Hand the selection over to ProcessFileService to unhide it
        synchronized(TaskStatus.selectedLock) {
            TaskStatus.selectedFiles = dataList
        }
        val request = HideRequest(HideOrUnHide.UNHIDE)
        // Each TaskStatus field has its own lock, so the three writes are not atomic as a group.
        synchronized(TaskStatus.requestLock) {
            TaskStatus.request = request
        }
        val processtype = folderType
        synchronized(TaskStatus.taskIdLock) {
            TaskStatus.taskId = processtype
        }
        // Uses the application context when AppHolder.application is null.
        val context = AppHolder.application ?: Utils.getApp()
        val serviceIntent = Intent(context, ProcessFileService::class.java)
        context.startForegroundService(serviceIntent)
    }

    override suspend fun refreshFolders() {
        HidePhotoDao.trimRecycleBin(0)
    }

    override suspend fun refreshPhotos() {
        HidePhotoDao.trimRecycleBin(1)
    }

    override suspend fun refreshAll() {
        HidePhotoDao.trimRecycleBin(-1)
    }
}
