/*
 * Suspends while collecting the fragment's acViewModel flow into PreviewFlowCollector type 0,
 * which scrolls to each emitted position.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

object AcViewModelCollector {

    suspend fun collect(fragment: PreviewVideoFragment) {
        fragment.acViewModel.flow.collect(PreviewFlowCollector(fragment, 0))
    }
}
