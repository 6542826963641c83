/*
 * Removes every child view from NotepadActivity's emptyGroup container.
 */
package com.me.mod_notepad.preview

class EmptyGroupClearer(private val activity: NotepadActivity) {
    fun clear() {
        activity.binding.emptyGroup.removeAllViews()
    }
}
