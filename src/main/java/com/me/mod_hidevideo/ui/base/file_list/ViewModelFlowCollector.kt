/*
 * Hands every positionFlow value to a RestoreResultCollector bound to this fragment.
 */
package com.me.mod_hidevideo.ui.base.file_list

import com.me.mod_hidevideo.ui.base.file_list.RestoreResultCollector

class ViewModelFlowCollector(
    private val fragment: BaseHideFragment<*>,
) {
    suspend fun run() {
        fragment.viewModel.positionFlow.collect(RestoreResultCollector(fragment))
    }
}
