/*
 * Clears resultList, refills it with the given names in order, and loads folders from it.
 */
package com.me.mod_hidevideo.ui.base.folder

import app.folder.FolderItem

internal suspend fun syncFolderList(list: List<String>, viewModel: BaseFolderViewModel) = with(viewModel) {
    resultList.clear()
    resultList.addAll(list)
    loadFolders(resultList)
}
