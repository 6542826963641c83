/*
 * Suspends while collecting faViewModel's flow into PreviewFlowCollector type 1, which replaces
 * the adapter's item list.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

object FaViewModelCollector {

    suspend fun collect(fragment: PreviewVideoFragment) {
        fragment.faViewModel.flow.collect(PreviewFlowCollector(fragment, 1))
    }
}
