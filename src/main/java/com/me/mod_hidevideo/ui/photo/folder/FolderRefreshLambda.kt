/*
 * Recomputes folder statistics and posts them to the owner view model. The all-folders name is
 * dropped first, and the size of the DAO query then decides between a warning and a status post. A
 * hidden-folder scan sets needsRefresh, and deleteBatchLambda runs on the filtered list.
 */
package com.me.mod_hidevideo.ui.photo.folder

import app.folder.AllFolderNameProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.HidePhotoDao
import app.recyclebin2.isFolderHidden
import app.recyclebin2.deleteBatchLambda
import app.analytics.AppSettings
import app.process.ProgressEvents

/**
 * 刷新文件夹列表，并把统计结果写回 [owner]
 */
class FolderRefreshLambda(

    @JvmField val folders: List<String>,
    @JvmField val owner: PhotoFolderViewModel

) {
    suspend fun refreshFolders() {
        // 去掉与 allFolderName() 相同的文件夹，构建过滤后列表
        val filteredFolders: MutableList<String> = java.util.ArrayList()

        for (folder in folders) {
            if (folder != AllFolderNameProvider.allFolderName()) {
                filteredFolders.add(folder)
            }
        }

        // 查询结果条数与过滤后文件夹数之差
        val removedCount = (HidePhotoDao.getPhotosInFolders(filteredFolders).size - filteredFolders.size)

        // For example, 25 results for 3 folders gives 22, so the warning is posted and statusCount
        // is skipped below.
        if (removedCount >= 20) {
            ProgressEvents.progressFlow.resetReplayCache()
            owner.warningCount.postValue(removedCount)
        }

        // 设置未开启时，逐个查询原始列表中的文件夹，遇到第一个返回 true 的即停止
        var needsRefresh = false
        if (!AppSettings.isRecycleBinDialogShowing() && folders.isNotEmpty()) {
            for (folder in folders) {
                // Scans the unfiltered list on the IO dispatcher, so the all-folders name is
                // checked too.
                if (withContext(Dispatchers.IO) { isFolderHidden(folder) }) {
                    needsRefresh = true
                    break
                }
            }
        }

        // This runs even when needsRefresh is set, and its result is then discarded in favour of
        // 3.
        val deleted: Int = deleteBatchLambda(filteredFolders)

        // 需要刷新时上报固定值 3，否则上报 deleteBatch 的结果
        var status = 3
        if (needsRefresh) {
            owner.needsRefresh = true
        } else {
            status = deleted
        }

        // Each call posts exactly one of warningCount or statusCount.
        if (removedCount < 20) {
            owner.statusCount.postValue(status)
        }
    }
}
