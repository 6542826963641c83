package com.me.mod_hidevideo.ui.photo.folder

import androidx.lifecycle.viewModelScope
import app.recyclebin2.FolderExistsCheck
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoFolderViewModel : BaseFolderViewModel() {
    // 2 is the photo file type
    override fun getFolderCount(): Int {
        // UnhideFilesAction stores this value in TaskStatus.pendingCount before it starts the
        // service.
        return 2
    }

    override fun addFolder(newName: String) {
        // This is fire-and-forget. It returns before the folder is saved and gives callers no
        // result.
        viewModelScope.launch { SaveFolderInBackgroundLambda(newName).invoke() }
    }

    override suspend fun countFilesInFolder(selectedId: String): Any {
        return withContext(Dispatchers.IO) { FolderExistsCheck(selectedId).invoke() }
    }

    override suspend fun loadFolderPhotos(folderName: String): Any {
        return withContext(Dispatchers.IO) { FolderExistsCheckAction(folderName).invoke() }
    }

    override suspend fun restoreFiles(selectedFiles: List<String>) {
        withContext(Dispatchers.IO) { UnhideFilesAction(selectedFiles, this@PhotoFolderViewModel).invoke() }
    }

    override fun deleteFolders(list: List<String>) {
        // The deletion runs on IO without waiting. The caller gets no completion signal.
        viewModelScope.launch(Dispatchers.IO) { FolderRefreshLambda(list, this@PhotoFolderViewModel).invoke() }
    }

    override fun renameFolder(oldName: String, newName: String) {
        // The rename is launched on IO and not awaited, like deleteFolders.
        viewModelScope.launch(Dispatchers.IO) { RenameFolderLambda(oldName, newName, this@PhotoFolderViewModel).invoke() }
    }
}
