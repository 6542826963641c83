package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import nf.h_2

class ViewModelInitTask(
    private val fragment: BaseHideFragment,
) {
    suspend fun run() {
        // Suspends until PendingScroll has finished on h_2.for__3.
        withContext(h_2.for__3) { PendingScroll(fragment.viewModel).run() }
    }
}
