/*
 * Suspends while the fragment's view model loads its folders.
 */
package com.me.mod_hidevideo.ui.base.folder

import app.media3.MediaFiles

internal suspend fun loadFolders(fragment: BaseFolderHideFragment<*>) = with(fragment) {
    viewModel.loadFolders()
}
