/*
 * Shows rename success or failure toasts for each currentPosition value.
 */
package com.me.mod_hidevideo.ui.base.file_list

class ObserveSecondFlowLambda(val fragment: BaseHideFragment<*>) {

    suspend operator fun invoke() {
        fragment.viewModel.currentPosition.collect(ResultToastCollector.renameResult)
    }
}
