/*
 * Runs the view model's loadFolderInfo with an empty name on the IO dispatcher.
 */
package com.me.mod_hidevideo.ui.base.folder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程中加载文件夹信息
internal suspend fun BaseFolderHideFragment<*>.refreshFolders() {
    val viewModel = viewModel
    withContext(Dispatchers.IO) {
        viewModel.loadFolderInfo("")
    }
}
