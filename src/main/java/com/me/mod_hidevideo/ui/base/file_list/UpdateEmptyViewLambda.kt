/*
 * Puts the empty-state layout in the container when the adapter snapshot is empty, and otherwise
 * clears the container.
 */
package com.me.mod_hidevideo.ui.base.file_list

/** Keeps the empty-state view in sync with the adapter snapshot. */
class UpdateEmptyViewLambda(val fragment: BaseHideFragment<*>) {

    suspend operator fun invoke() {
        when {
            // A null adapter falls through to the clearing branch.
            fragment.mAdapter?.snapshot()?.isEmpty() == true ->
                fragment.binding?.videoDefBackground?.run {
                    removeAllViews()
                    addView(fragment.defaultEmptyBinding.root)
                }
            else -> fragment.binding?.videoDefBackground
                ?.takeIf { it.childCount > 0 }?.removeAllViews()
        }
    }
}
