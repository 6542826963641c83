/*
 * Collects the view model's paged items and hands each new PagingData to PagingDataCollector;
 * collectLatest cancels work on the previous value when a newer one arrives.
 */
package com.me.mod_recycle_bin.base

import kotlinx.coroutines.flow.collectLatest

class FaFlowCollector(private val fragment: BaseRecycleFragment<*>) {
    suspend fun collect() {
        fragment.faViewModel.pagedItems.collectLatest { PagingDataCollector(fragment)(it) }
    }
}
