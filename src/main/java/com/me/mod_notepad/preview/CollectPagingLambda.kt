/*
 * Feeds each PagingData from the view model into the adapter. A newer value cancels a pending
 * submit, and values are dropped while the adapter is null.
 */
package com.me.mod_notepad.preview

import kotlinx.coroutines.flow.collectLatest

class CollectPagingLambda(val activity: NotepadActivity) {

    suspend operator fun invoke() {
        (activity.viewModel as NotepadPreviewViewModel).pagingFlow.collectLatest { value ->
            activity.adapter?.submitData(value)
        }
    }
}
