package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ViewModelInitTask(
    private val fragment: BaseHideFragment<*>,
) {
    suspend fun run() {
        // Suspends until PendingScroll has finished on Dispatchers.IO.
        withContext(Dispatchers.IO) { fragment.viewModel.refresh() }
    }
}
