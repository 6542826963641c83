package com.me.mod_recycle_bin.base

import androidx.paging.PagingData

class PagingDataCollector(
    private val fragment: BaseRecycleFragment<*>
) {
    /**
     * If the adapter has not been created yet, the page data is dropped.
     */
    suspend operator fun invoke(
        data: PagingData<RecycleBinItem>
    ) {
        fragment.adapter?.submitData(data)
    }
}
