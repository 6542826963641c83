/*
 * Builds the folder entries for the move dialog from the names returned by getAllPhotoList,
 * skipping the "." entry. Each name is looked up with queryFolder, and names with no record are
 * left out. The finished list is assigned to viewModel.folders on the main dispatcher, so the
 * caller may run this on a background thread.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.folder.FolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuildFileItemsSuspendLambda(
    private val viewModel: FileListViewModel
) {
    suspend fun run() {
        val items = mutableListOf<FolderItem>()
        val names = viewModel.getAllPhotoList()
        val filtered = names.filter { it != "." }

        for (name in filtered) {
            // Code 1 maps to "video", 2 to "photo", and any other value, such as 0, to "file".
            val type = viewModel
                .getMediaType().let { typeCode ->
                    when (typeCode) {
                        1 -> "video"
                        2 -> "photo"
                        else -> "file"
                    }
                }

            val record = viewModel.queryFolder(type, name ?: ".")
            val item = record?.let {
                val field = it
                FolderItem(
                    field.preview_position.toString(),
                    name.toString(),
                    field.count,
                    0,
                    field.time
                )
            }

            if (item != null) {
                items.add(item)
            }
        }

        withContext(Dispatchers.Main) { viewModel.folders.value = items }
    }
}
