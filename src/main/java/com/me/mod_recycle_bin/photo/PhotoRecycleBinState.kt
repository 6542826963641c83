package com.me.mod_recycle_bin.photo

import androidx.lifecycle.viewModelScope
import com.me.mod_recycle_bin.base.BaseRecycleViewModel
import com.me.mod_recycle_bin.base.ViewModelStateCollector
import kotlinx.coroutines.launch

/**
 * The photos of the recycle bin (media type 2).
 */
class PhotoRecycleBinState : BaseRecycleViewModel() {

    /** True while some photos are not selected, so "Select all" still has work to do. */
    private var refreshing = true

    override fun getRecycleBinId(): Int = 2

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** The bin changed: counts its photos again. */
    override fun notifyDataChanged() {
        viewModelScope.launch { ViewModelStateCollector(this@PhotoRecycleBinState).collect() }
    }

    /** Marks show only while photos are being selected. */
    override fun isAutoClean(): Boolean = !isSelectionMode

    override fun hasPendingItems(): Boolean = refreshing
}
