/*
 * Passes delayMillis to removeRecord as a record id when it is zero or more; negative values do
 * nothing.
 */
package com.me.mod_recycle_bin.base

class DelayedCallLambda(private val delayMillis:Long,private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        if (delayMillis>=0){
            viewModel.removeRecord(delayMillis)
        }
    }
}
