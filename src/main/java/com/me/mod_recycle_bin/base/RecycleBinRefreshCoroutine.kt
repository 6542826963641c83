/*
 * Runs RefreshListTask on the IO dispatcher and suspends the caller until it completes.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecycleBinRefreshCoroutine(
    private val viewModel: BaseRecycleViewModel
) {

    suspend fun run() {

        withContext(Dispatchers.IO) {
            RefreshListTask(viewModel).invoke()

        }

    }

}
