/*
 * Holds state fields for a deletion step. `invokeSuspend` records the incoming value, sets the top
 * bit of `signState` using Int.MIN_VALUE, and returns the result of the owner's `deleteItems`
 * called with null.
 */
package com.me.mod_recycle_bin.base

import com.me.lib_room.entity.RecycleBinInfo

internal class RecycleBinSaveContinuation(
    private val owner: BaseRecycleViewModel
) {
    var viewModel: BaseRecycleViewModel? = null
    var signState: Int = 0
    var result: Any? = null
    var info: RecycleBinInfo? = null
    var isLast: Boolean = false
    var iterator: Iterator<RecycleBinInfo>? = null

    suspend fun invokeSuspend(v: Any?): Any? {
        this.result = v
        signState = signState or Int.MIN_VALUE
        return owner.deleteItems(null)
    }

}
