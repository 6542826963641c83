package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.flow.x0_2

suspend fun collectLoadState(fragment: BaseHideFragment) {
    // Does nothing when the adapter or its state flow is null.
    fragment.mAdapter?.else__3?.let { stateFlow ->
        x0_2.this__3(stateFlow, UpdateEmptyViewLambda(fragment, null))
    }
}
