package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.RecycleBinQueryTask

class ThresholdCleanupAction(
    private val threshold: Long,
    private val viewModel: BaseRecycleViewModel
) {
    /**
     * Counts rows on the IO dispatcher. Only a positive count posts the threshold and refreshes
     * the load state; zero leaves the UI unchanged.
     */
    suspend operator fun invoke() {
        val count = withContext(Dispatchers.IO) {
            RecycleBinQueryTask(1, threshold)()
        }

        if ((count as Number).toInt() > 0) {
            viewModel.itemLoader.postValue(threshold)
            viewModel.updateLoadState()
        }
    }
}
