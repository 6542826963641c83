/*
 * Shows or clears the empty state each time the adapter reports a page update. If the adapter is
 * null when called, it returns without collecting. collectLatest cancels an unfinished check when
 * a newer update arrives. A null adapter later makes the snapshot test false.
 */
package com.me.mod_notepad.preview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class CollectLoadStateLambda(val activity: NotepadActivity) {

    suspend operator fun invoke() {
        val flow = activity.adapter?.onPagesUpdatedFlow ?: return
        // After every page update, show or clear the empty state
        flow.collectLatest {
            when (activity.adapter?.snapshot()?.isEmpty() == true) {
                true -> withContext(Dispatchers.Main) { EmptyViewAttachLambda(activity)() }
                false -> {
                    // Skips the clear when the empty group already has no children.
                    if (activity.binding.emptyGroup.childCount == 0) {
                        return@collectLatest
                    }
                    withContext(Dispatchers.Main) { EmptyGroupClearer(activity).clear() }
                }
            }
        }
    }
}
