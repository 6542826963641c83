/*
 * Shows move success or failure toasts for each lastPosition value.
 */
package com.me.mod_hidevideo.ui.base.file_list

class ObserveThirdFlowLambda(val fragment: BaseHideFragment<*>) {

    suspend operator fun invoke() {
        fragment.viewModel.lastPosition.collect(ResultToastCollector.moveResult)
    }
}
