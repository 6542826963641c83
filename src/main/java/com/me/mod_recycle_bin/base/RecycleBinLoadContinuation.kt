/*
 * Holds state fields. `invokeSuspend` stores the incoming value, sets the top bit of `signState`
 * using Int.MIN_VALUE, and returns the owner's `updateLoadState` result.
 */
package com.me.mod_recycle_bin.base

internal class RecycleBinLoadContinuation(
    private val owner: BaseRecycleViewModel
) {
    var viewModel: BaseRecycleViewModel? = null
    var signState: Int = 0
    var result: Any? = null

    suspend fun invokeSuspend(v: Any?): Any? {
        this.result = v
        signState = signState or Int.MIN_VALUE
        return owner.updateLoadState()
    }

}
