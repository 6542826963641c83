/*
 * Refreshes the empty view on each adapter load-state emission; without an adapter, nothing is
 * collected.
 */
package com.me.mod_hidevideo.ui.base.file_list


suspend fun collectLoadState(fragment: BaseHideFragment<*>) {
    fragment.mAdapter?.loadStateFlow?.let { stateFlow ->
        stateFlow.collect { UpdateEmptyViewLambda(fragment)() }
    }
}
