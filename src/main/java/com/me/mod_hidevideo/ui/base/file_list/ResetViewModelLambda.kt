/*
 * Reloads the view model and clears both selection stores, leaving isBusy null meanwhile.
 */
package com.me.mod_hidevideo.ui.base.file_list

suspend fun resetViewModel(viewModel: FileListViewModel) {
    viewModel.isBusy = null
    viewModel.refresh()
    viewModel.pager.clear()
    viewModel.selectedPaths.clear()
    viewModel.isBusy = false
}
