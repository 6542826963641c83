package com.me.mod_recycle_bin.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Long press on item [id] outside the selection: the selection starts and this item is its first
 * one, marked once every item has been set unselected.
 */
class SingleItemTask(private val id: Long, private val viewModel: BaseRecycleViewModel) {
    suspend operator fun invoke() {
        viewModel.clearAll { viewModel.viewModelScope.launch { DelayedCallLambda(id, viewModel)() } }
    }
}
