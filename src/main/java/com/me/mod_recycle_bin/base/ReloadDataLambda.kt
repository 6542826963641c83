/*
 * Resets the model's stored positions, then empties its item loader queue.
 */
package com.me.mod_recycle_bin.base

class ReloadDataLambda(private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        viewModel.resetPositions()
        viewModel.itemLoader.clear()
    }
}
