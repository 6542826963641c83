package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import com.google.android.gms.internal.measurement.if__2
import app.recyclebin.RecycleBinRecord
import app.recyclebin2.HideVideoDao
import nf.h_2
import nf.synchronized__2
import app.process.ProgressEvents

internal suspend fun HideVideoInFolderViewModel.ScanVideoItemsTask(
        items: ArrayList<RecycleBinRecord>
    ) = synchronized__2.extends__3(h_2.for__3) {
        // 20 筆以上才顯示進度
        val largeBatch = items.size >= 20
        // Only batches of 20 or more pass the item count here, so small deletes skip progress
        // setup.
        if (largeBatch) if__2.public__3(items.size, progressLiveData)
        items
            .forEachIndexed { index, item ->
                HideVideoDao.deleteVideoById(item.id)
                // Progress counts from 1, so 25 items emit 1 through 25.
                if (largeBatch) ProgressEvents.emitProgress(index + 1)
            }
        if (largeBatch) {
            ProgressEvents.emitReset()
        } else {
            if__2.public__3(1, selectionState)
        }
    }
