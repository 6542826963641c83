/*
 * Runs RecycleBinLoadAction for the view model through CoroutineLauncher.runWith with the IO
 * dispatcher context.
 */
package com.me.mod_recycle_bin.base

import coroutine.IoDispatchers as DispatcherHolder
import coroutine.CoroutineLauncher

class ViewModelStateCollector(private val viewModel: BaseRecycleViewModel) {
    suspend fun collect() {
        CoroutineLauncher.runWith(DispatcherHolder.context) { RecycleBinLoadAction(viewModel)() }
    }
}
