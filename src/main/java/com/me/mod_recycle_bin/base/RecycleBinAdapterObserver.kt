/*
 * Refreshes the empty view on every adapter load state. `collectLatest` suspends until it is
 * cancelled, and a null adapter or flow returns Unit at once.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.flow.collectLatest

/*** Follows the adapter's load states */
internal class RecycleBinAdapterObserver(
    private val fragment: BaseRecycleFragment<*>
) {

    suspend fun run(): Unit = fragment.adapter?.loadStateFlow?.collectLatest {
        EmptyViewUpdater(fragment).update()
    } ?: Unit

}
