/*
 * Moves the chosen folders, minus the all-folders entry, to the recycle bin and reports the
 * outcome through the repository's LiveData. When matching rows exceed the folder count by 20 or
 * more, only bulkCount is posted; otherwise hideResult gets a result code.
 */
package com.me.mod_hidevideo.ui.video.folder

import app.folder.AllFolderNameProvider
import app.recyclebin2.HideVideoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.AppSettings
import app.process.ProgressEvents

suspend fun FolderRepository.checkFolderHiddenCoroutine(folders: List<String>) {
    // 1. 过滤掉 AllFolderName
    val validFolders = folders.filter {
        it != AllFolderNameProvider.allFolderName
    }

    // 2. 检查增量大小
    val existCount = HideVideoDao.queryVideosByFolders(validFolders).size
    // For example, 2 folders with 30 matching rows give 28, which takes the bulk path.
    val incrementSize = existCount - validFolders.size

    if (incrementSize >= 20) {
        ProgressEvents.progressFlow.resetReplayCache()
        bulkCount.postValue(incrementSize)
    }

    // 3. 只有当需要的时候才检查重复
    val hasDuplicate = !AppSettings.isRecycleBinDialogShowing() &&
            folders.isNotEmpty() &&
            folders.any {
                withContext(Dispatchers.IO) {
                    HideVideoDao.hasDuplicateFolder(it)
                }
            }

    // 4. 执行插入
    val raw = HideVideoDao.moveToRecycleBin(validFolders)
    // A duplicate replaces the DAO's code with 3 and sets isBusy, but the move has already run.
    val code = when {
        hasDuplicate -> {
            isBusy = true
            3
        }

        else -> raw
    }

    if (incrementSize < 20) hideResult.postValue(code)
}
