package com.me.mod_recycle_bin.video

import androidx.lifecycle.viewModelScope
import com.me.mod_recycle_bin.base.BaseRecycleViewModel
import com.me.mod_recycle_bin.base.ViewModelStateCollector
import kotlinx.coroutines.launch

/**
 * The videos of the recycle bin (media type 1).
 */
class VideoRecycleBinState : BaseRecycleViewModel() {

    /** True while some videos are not selected, so "Select all" still has work to do. */
    private var refreshing = true

    override fun getRecycleBinId(): Int = 1

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** The bin changed: counts its videos again. */
    override fun notifyDataChanged() {
        viewModelScope.launch { ViewModelStateCollector(this@VideoRecycleBinState).collect() }
    }

    /** Marks show only while videos are being selected. */
    override fun isAutoClean(): Boolean = !isSelectionMode

    override fun hasPendingItems(): Boolean = refreshing
}
