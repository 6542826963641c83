package com.me.mod_recycle_bin.base

/**
 * Start of a selection: nothing selected, every item of the list marked unselected, then
 * [endAction] with true.
 */
class FinalLambda(
    private val viewModel: BaseRecycleViewModel,
    private val endAction: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        ScopedBlockRunner(viewModel) { viewModel.updateAllPositions() }.run()
        endAction(true)
    }
}
