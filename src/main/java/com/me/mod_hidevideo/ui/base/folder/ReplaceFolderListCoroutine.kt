/*
 * Replaces resultList's contents with the given names, then loads folders from that list.
 */
package com.me.mod_hidevideo.ui.base.folder

import app.folder.FolderItem

internal suspend fun replaceFolderList(list: List<String>, viewModel: BaseFolderViewModel) = with(viewModel) {
    resultList.clear()
    resultList.addAll(list)
    loadFolders(resultList)
}
