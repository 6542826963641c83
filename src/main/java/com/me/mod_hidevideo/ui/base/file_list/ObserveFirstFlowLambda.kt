package com.me.mod_hidevideo.ui.base.file_list

/** Collects file errors with the error toast collector. */
class ObserveFirstFlowLambda(val fragment: BaseHideFragment<*>) {

    suspend operator fun invoke() {
        // collect suspends until the flow completes or this coroutine is cancelled.
        fragment.viewModel.fileErrors.collect(ResultToastCollector.fileError)
    }
}
