package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HideVideoDao
import kotlinx.coroutines.Dispatchers
import nf.synchronized__2
import app.process.ProgressEvents

internal suspend fun HideVideoInFolderViewModel.ScanVideoItemsTask(
        items: ArrayList<RecycleBinRecord>
    ) = synchronized__2.extends__3(Dispatchers.IO) {
        // 20 筆以上才顯示進度
        val largeBatch = items.size >= 20
        // Only batches of 20 or more pass the item count here, so small deletes skip progress
        // setup.
        if (largeBatch) progressLiveData.postValue(items.size)
        items
            .forEachIndexed { index, item ->
                HideVideoDao.deleteVideoById(item.id)
                // Progress counts from 1, so 25 items emit 1 through 25.
                if (largeBatch) ProgressEvents.emitProgress(index + 1)
            }
        if (largeBatch) {
            ProgressEvents.emitReset()
        } else {
            selectionState.postValue(1)
        }
    }
