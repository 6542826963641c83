/*
 * A view model for photo folders that implements each BaseFolderViewModel hook by handing the work
 * to a helper action. The suspend methods switch to Dispatchers.IO with withContext and return the
 * helper's result. addFolder, deleteFolders and renameFolder launch in viewModelScope and return
 * at once.
 */
package com.me.mod_hidevideo.ui.photo.folder

import androidx.lifecycle.viewModelScope
import app.recyclebin2.FolderExistsCheck
import app.database.FileFolderData
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoFolderViewModel : BaseFolderViewModel() {
    // 2 is the photo file type
    // UnhideFilesAction stores this value in TaskStatus.pendingCount before it starts the
    // service.
    override val folderCount: Int
        get() = 2

    override fun addFolder(newName: String) {
        // No dispatcher is given, so this starts on viewModelScope's default main dispatcher.
        viewModelScope.launch { SaveFolderInBackgroundLambda(newName).saveFolderInBackground() }
    }

    override suspend fun countFilesInFolder(selectedId: String): FileFolderData? {
        return withContext(Dispatchers.IO) { FolderExistsCheckAction(selectedId).invoke() }
    }

    override suspend fun loadFolderInfo(folderName: String): Boolean {
        return withContext(Dispatchers.IO) { FolderExistsCheck(folderName).check() }
    }

    override suspend fun restoreFiles(selectedFiles: List<String>) {
        // Passing this lets UnhideFilesAction post pendingOperation and read folderCount.
        withContext(Dispatchers.IO) { UnhideFilesAction(selectedFiles, this@PhotoFolderViewModel).invoke() }
    }

    override fun deleteFolders(list: List<String>) {
        // Runs on the IO dispatcher and hands the whole list, with this view model, to
        // FolderRefreshLambda.
        viewModelScope.launch(Dispatchers.IO) { FolderRefreshLambda(list, this@PhotoFolderViewModel).refreshFolders() }
    }

    override fun renameFolder(oldName: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO) { RenameFolderLambda(oldName, newName, this@PhotoFolderViewModel).renameFolderInDb() }
    }
}
