/*
 * Passes each PagingData it receives to the fragment's adapter, and does nothing while that
 * adapter is null.
 */
package com.me.mod_recycle_bin.base

import androidx.paging.PagingData
import app.recycle.DataRecycleBin

class PagingDataCollector(
    private val fragment: BaseRecycleFragment<*>
) {
    suspend operator fun invoke(
        data: PagingData<DataRecycleBin>
    ) {
        fragment.adapter?.submitData(data)
    }
}
