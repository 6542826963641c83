package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import nf.h_2
import app.recyclebin.RecycleBinRecord

class ItemsUpdateTask(
    private val viewModel: FileListViewModel,
    private val items: ArrayList<RecycleBinRecord>,
) {
    suspend fun run() {
        // Suspends until CollectTextsContinuation has finished on h_2.for__3.
        withContext(h_2.for__3) { CollectTextsContinuation(viewModel, items).run() }
    }
}
