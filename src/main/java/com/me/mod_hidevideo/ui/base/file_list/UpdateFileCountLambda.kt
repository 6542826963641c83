package com.me.mod_hidevideo.ui.base.file_list

/** Runs the file operation and publishes its result code. */
class UpdateFileCountLambda(
    val viewModel: FileListViewModel,
    val fileId: Long,
    val path: String
) {

    suspend operator fun invoke() {
        val copyCount = viewModel.copyFile(fileId, path)
        // currentPosition is collected with renameResult, so 0 and 1 show rename toasts.
        viewModel.currentPosition.emit(copyCount)
    }
}
