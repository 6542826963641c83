/*
 * Restores the given folder items by passing only their folder names to the view model.
 */
package com.me.mod_hidevideo.ui.base.folder

import app.folder.FolderItem

suspend fun restoreFiles(viewModel: BaseFolderViewModel, list: List<FolderItem>) = with(viewModel) {
    restoreFiles(list.map { it.folderName })
}
