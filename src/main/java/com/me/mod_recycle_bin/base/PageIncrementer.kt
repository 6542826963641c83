/*
 * Adds one to the view model's processed count and emits the new total as progress;
 * RefreshListTask passes increment to deleteItems as its per-item callback.
 */
package com.me.mod_recycle_bin.base

import app.process.ProgressEvents

class PageIncrementer(private val viewModel: BaseRecycleViewModel) {
    suspend fun increment() {
        val progressFlow = ProgressEvents.progressFlow
        val count = ++viewModel.processedCount
        ProgressEvents.emitProgress(count)
    }
}
