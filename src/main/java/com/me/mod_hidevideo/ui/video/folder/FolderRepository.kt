package com.me.mod_hidevideo.ui.video.folder

import androidx.lifecycle.viewModelScope
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.recyclebin2.FolderExistsQuery
import app.recyclebin2.HideVideoDao

// ============ ViewModel 实现 ============

class FolderRepository : BaseFolderViewModel() {

    /**
     * Suspends until the IO work finishes, so the caller resumes only after the restore completes.
     */
    override suspend fun restoreFiles(files: List<Any>) {
        CoroutineLauncher.runOn(IoDispatchers.IO, UnhideVideosCoroutine(files, this))
    }

    override suspend fun loadFolderInfo(folderName: String): Any? =
        CoroutineLauncher.runOn(IoDispatchers.IO, FolderExistsQuery(folderName))

    override suspend fun countFilesInFolder(folderName: String): Any? {
        return CoroutineLauncher.runOn(IoDispatchers.IO){HideVideoDao.getFolderSummary(folderName)}
    }

    /**
     * Launched in viewModelScope, so the work is cancelled when this ViewModel is cleared.
     */
    override fun deleteFolders(list: List<Any>) {
        CoroutineLauncher.launch(viewModelScope, IoDispatchers.IO, block = CheckFolderHiddenCoroutine(list, this))
    }

    override  fun renameFolder(oldName: String, newName: String) {
        CoroutineLauncher.launch(viewModelScope, block = RenameFolderCoroutine(oldName, newName, this))
    }

    /**
     * Launched on the scope's default dispatcher, then switched to IO for the insert.
     */
    override fun addFolder(newName: String){
        CoroutineLauncher.launch(viewModelScope){
            CoroutineLauncher.runOn(IoDispatchers.IO, AddFolderCoroutine(newName))
        }
    }
    override fun getFolderCount(): Int{
        return 1
    }
}
