/*
 * Reports whether the view model's containsPath matches the given file path.
 */
package com.me.mod_hidevideo.ui.base.file_list

suspend fun FileListViewModel.loadFileContinuation( filePath: String): Boolean{
    return containsPath(filePath)
}
