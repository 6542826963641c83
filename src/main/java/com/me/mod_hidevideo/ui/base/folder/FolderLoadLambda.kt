package com.me.mod_hidevideo.ui.base.folder

import app.recyclebin2.HidePhotoStore
import app.recyclebin2.HideVideoStore
import kotlinx.coroutines.flow.collectLatest

/**
 * Other folderCount values load nothing; collectLatest suspends the caller and abandons stale
 * lists.
 */
internal suspend fun BaseFolderViewModel.loadFolders() {
    // 1: folders of the hideVideo table, 2: folders of the elviZa table
    when (folderCount) {
        1 -> HideVideoStore.dao().queryFolderNames().collectLatest { syncFolderList(it, this) }
        2 -> HidePhotoStore.dao().queryFolderNames().collectLatest { replaceFolderList(it, this) }
    }
}
