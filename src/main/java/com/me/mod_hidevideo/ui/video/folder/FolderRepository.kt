/*
 * Backs the folder screen's view model hooks by running each storage call on the IO dispatcher.
 * The suspend methods wait for their results. deleteFolders, renameFolder and addFolder launch in
 * viewModelScope and return at once, so callers get no completion signal from them.
 */
package com.me.mod_hidevideo.ui.video.folder

import androidx.lifecycle.viewModelScope
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.recyclebin2.folderExists
import app.database.FileFolderData
import app.recyclebin2.HideVideoDao

// ============ ViewModel 实现 ============

class FolderRepository : BaseFolderViewModel() {

    override suspend fun restoreFiles(files: List<String>) {
        CoroutineLauncher.runOn(IoDispatchers.IO) { unhideVideosCoroutine(files) }
    }

    override suspend fun loadFolderInfo(folderName: String): Boolean =
        CoroutineLauncher.runOn(IoDispatchers.IO) { folderExists(folderName) }

    override suspend fun countFilesInFolder(folderName: String): FileFolderData? {
        return CoroutineLauncher.runOn(IoDispatchers.IO){HideVideoDao.getFolderSummary(folderName)}
    }

    override fun deleteFolders(list: List<String>) {
        // Hands the whole list to checkFolderHiddenCoroutine on IO; the job is cancelled with the
        // view model.
        CoroutineLauncher.launch(viewModelScope, IoDispatchers.IO, block = { checkFolderHiddenCoroutine(list) })
    }

    override  fun renameFolder(oldName: String, newName: String) {
        // No dispatcher is given here, so renameFolderCoroutine runs on the launcher's default
        // context and receives this view model.
        CoroutineLauncher.launch(viewModelScope, block = { renameFolderCoroutine(oldName, newName, this@FolderRepository) })
    }

    /**
     * Launches on the default context and only switches to IO around the write.
     */
    override fun addFolder(newName: String){
        CoroutineLauncher.launch(viewModelScope){
            CoroutineLauncher.runOn(IoDispatchers.IO) { addFolderInfo(newName) }
        }
    }
    /**
     * Reports 1 whatever folders exist.
     */
    override val folderCount: Int
        get() = 1
}
