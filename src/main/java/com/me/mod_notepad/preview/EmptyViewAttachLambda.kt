/*
 * Adds the empty-state root view into the empty group once, only while the group has no children.
 */
package com.me.mod_notepad.preview

class EmptyViewAttachLambda(private val activity: NotepadActivity) {

    suspend operator fun invoke() {
        val emptyGroup = activity.binding.emptyGroup
        if (emptyGroup.childCount == 0) {
            emptyGroup.addView(activity.emptyBinding.root, 0)
        }
    }

}
