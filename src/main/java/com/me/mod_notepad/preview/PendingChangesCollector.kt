/*
 * Toggles the view model's page cache between emptied and refilled with all note ids, flipping
 * pendingReset after each pass so that calls alternate.
 */
package com.me.mod_notepad.preview

import app.recyclebin2.DbExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PendingChangesCollector(private val viewModel: NotepadPreviewViewModel) {

    /**
     * 根据[NotepadPreviewViewModel.pendingReset]交替执行:
     * 为true时清除缓存,为false时将查询到的全部笔记id写入缓存
     */
    suspend operator fun invoke() {
        val pageCache = viewModel.pageCache
        when (viewModel.pendingReset) {
            true -> {
                viewModel.awaitPendingChanges()
                pageCache.clear()
                viewModel.pendingReset = !viewModel.pendingReset
            }
            false -> {
                viewModel.awaitRefresh()
                withContext(Dispatchers.IO) { DbExecutor.queryNotepadIds() }.forEach {
                    pageCache.offer(it)
                }
                // The flip comes after the work, so a pass that throws leaves pendingReset
                // unchanged and the next call retries the same branch.
                viewModel.pendingReset = !viewModel.pendingReset
            }
        }
    }

}
