/*
 * Shows the fragment's empty-content layout inside the empty frame when the adapter's snapshot has
 * no items, and clears that frame once items appear again.
 */
package com.me.mod_recycle_bin.base

class EmptyViewUpdater(private val fragment: BaseRecycleFragment<*>) {
    suspend fun update() {
        if (fragment.adapter?.snapshot()?.isEmpty() == true) {
            fragment.viewBinding?.frameEmptyLayout?.run {
                removeAllViews()
                addView(fragment.emptyContentLayout.root)
            }
        } else if ((fragment.viewBinding?.frameEmptyLayout?.childCount ?: 0) > 0) {
            fragment.viewBinding?.frameEmptyLayout?.removeAllViews()
        }
    }
}
