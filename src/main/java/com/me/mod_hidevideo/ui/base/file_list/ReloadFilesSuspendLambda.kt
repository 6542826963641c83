/*
 * Reloads the list through refresh, then clears selectedKeys and scanner, dropping the old
 * selection.
 */
package com.me.mod_hidevideo.ui.base.file_list

class ReloadFilesSuspendLambda(
    private val viewModel: FileListViewModel
) {
    suspend fun run() {
        viewModel.refresh()
        viewModel.selectedKeys.clear()
        viewModel.scanner.clear()
    }
}
