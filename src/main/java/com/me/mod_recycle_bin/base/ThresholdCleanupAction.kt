/*
 * Counts recycle bin entries for the threshold on the IO dispatcher. Only when the count is
 * positive does it offer the threshold to itemLoader and call updateLoadState.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.recyclebin2.CountRecycleBinLambda

class ThresholdCleanupAction(
    private val threshold: Long,
    private val viewModel: BaseRecycleViewModel
) {
    suspend operator fun invoke() {
        val count = withContext(Dispatchers.IO) {
            CountRecycleBinLambda(1, threshold).invoke()
        }

        if ((count as Number).toInt() > 0) {
            viewModel.itemLoader.offer(threshold)
            viewModel.updateLoadState()
        }
    }
}
