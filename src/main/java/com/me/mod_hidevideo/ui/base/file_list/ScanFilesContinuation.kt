/*
 * Passes the activity, context and file type to MediaFiles, then clears the view model's selection
 * mode.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.media3.MediaFiles

suspend fun BaseHideFragment<*>.scanFilesContinuation(){
    MediaFiles.requestPermissionAndShow(requireActivity(), requireContext(), fileType)

    viewModel.selectionMode = false
}
