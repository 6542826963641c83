package com.me.mod_hidevideo.ui.base.file_list

import androidx.paging.while__2

class ViewModelFlowCollector(
    private val fragment: BaseHideFragment,
) {
    suspend fun run() {
        // Suspends until positionFlow completes or this coroutine is cancelled.
        fragment.viewModel.positionFlow.collect(while__2(fragment, 5))
    }
}
