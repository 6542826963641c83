/*
 * Passes the records as given to the view model's text collection on the IO dispatcher.
 */
package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.recyclebin.RecycleBinRecord

class ItemsUpdateTask(
    private val viewModel: FileListViewModel,
    private val items: ArrayList<RecycleBinRecord>,
) {
    suspend fun run() {
        // Suspends until CollectTextsContinuation has finished on Dispatchers.IO.
        withContext(Dispatchers.IO) { viewModel.collectTextsContinuation(items) }
    }
}
