/*
 * Suspending callable that runs queryRecycleBinItems on the given view model.
 */
package com.me.mod_recycle_bin.base

class RecycleBinLoadAction(private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        viewModel.queryRecycleBinItems()
    }
}
