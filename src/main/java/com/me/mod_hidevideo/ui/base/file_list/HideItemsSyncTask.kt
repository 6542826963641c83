/*
 * Moves each record to its folder through the view model, emitting per-item progress, and finally
 * publishes the old names of records that could not be moved.
 */
package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.process.ProgressEvents
import app.recyclebin.RecycleBinRecord

class HideItemsSyncTask(
    private val viewModel: FileListViewModel,
    private val items: ArrayList<RecycleBinRecord>,
) {
    suspend fun run() {
        val failures = ArrayList<String>()
        // The folder is taken from the first record only, so an empty list throws here before
        // anything is emitted.
        val targetPath = items[0].folderName.toString()
        val created = withContext(Dispatchers.IO) {
            viewModel.loadFileContinuation(targetPath)
        }
        if (!created) {
            viewModel.deleteFile(targetPath)
        }
        // The total count is published before the loop, so the 1-based progress numbers that
        // follow can be read against it.
        viewModel.deleteEvent.setValue(items.size)
        var index = 0
        items.forEach { item ->
            index++
            val dest = item.folderName
            if (dest != null) {
                val status = viewModel.moveFile(item.id, dest)
                // A move status of 0 counts as a failure.
                if (status == 0) failures.add(item.oldName.toString())
            } else {
                failures.add(item.oldName.toString())
                viewModel.lastPosition.emit(-1)
            }
            // Report the 1-based number of handled items
            ProgressEvents.emitProgress(index)
        }
        viewModel.lastPosition.emit(1)
        // Emitted once after every item has been handled.
        ProgressEvents.emitProgress(-1)
        viewModel.files.setValue(failures)
    }
}
