/*
 * Runs one action for the notepad activity, chosen by the kind fixed when the handler is built.
 * The payload type depends on the kind: a list of ids for 0, a Boolean for 1 and 2, and an id for
 * 7 and 8. Other kinds ignore the payload. A payload of the wrong type throws ClassCastException
 * at the cast. Case 9 leads into case 2 through the delete dialog's callback.
 */
package com.me.mod_notepad.preview

import firestore.model.AdClickTracker
import androidx.lifecycle.viewModelScope
import com.xiaojinzi.component.impl.Router
import app.dialog.NotepadDeleteDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.DebugLog
import app.recyclebin2.ListSyncTask

class ActivityEventHandler(
    val activity: NotepadActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> {
                // Only the number of selected ids is shown; the ids themselves are never read.
                val list = payload as List<Long>
                activity.binding.textNowSelection.text = list.size.toString()
            }
            1 -> {
                // A null or non-Boolean payload throws here. True calls hide on the title and
                // add-file views and show on the selection and delete views; false does the
                // reverse.
                when (payload as Boolean) {
                    true -> {
                        ViewHelper.hide(activity.binding.layoutTitle)
                        ViewHelper.show(activity.binding.layoutSelection)
                        ViewHelper.show(activity.binding.imgDelete)
                        ViewHelper.hide(activity.binding.imgAddFile)
                    }
                    false -> {
                        ViewHelper.show(activity.binding.layoutTitle)
                        ViewHelper.hide(activity.binding.layoutSelection)
                        ViewHelper.hide(activity.binding.imgDelete)
                        ViewHelper.show(activity.binding.imgAddFile)
                    }
                }
            }
            2 -> {
                // Only an exact Boolean true acts here; false, null or any other payload is
                // ignored.
                if (payload == true) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        val itemIds = viewModel.pageCache.value
                        if (itemIds != null) {
                            // The sync runs on IO only when the cache holds a value, but
                            // awaitReset is awaited either way.
                            withContext(Dispatchers.IO) { ListSyncTask(itemIds)() }
                        }
                        viewModel.awaitReset()
                    }
                    // These lines run right after launch without waiting for the sync, so the
                    // cache is emptied and pageLimit set to true at once.
                    viewModel.pageCache.clear()
                    viewModel.pageLimit.value = true
                }
            }
            3 -> {
                DebugLog.logSecondary("addNotepad", "notepad")
                // Passes -1L as the notepad id, where case 8 passes the clicked id.
                Router.with(activity)
                    .host("mod_notepad")
                    .path("path_notepad_edit/Activity")
                    .putLong("put/notepad_id/Ac", -1L)
                    .forward()
            }
            4 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    PendingChangesCollector(viewModel)()
                }
            }
            5 -> {
                activity.viewModel.clearPages()
            }
            6 -> {
                AdClickTracker.showAd(activity)
            }
            7 -> {
                activity.viewModel.startPreview(payload as Long)
            }
            8 -> {
                val id = payload as Long
                val viewModel = activity.viewModel
                // If pageLimit is true, the click opens the editor for that id; if false, it
                // toggles the item's selection; if null, the click is ignored.
                when (viewModel.pageLimit.value) {
                    true -> {
                        DebugLog.logSecondary("jumpToOldNotepad", "notepad")
                        Router.with(activity)
                            .host("mod_notepad")
                            .path("path_notepad_edit/Activity")
                            .putLong("put/notepad_id/Ac", id)
                            .forward()
                    }
                    false -> {
                        val title = viewModel.titleState.value as String
                        viewModel.active = false
                        // Clicking an item in selection mode toggles whether it is selected
                        when (viewModel.pageCache.contains(id)) {
                            true -> viewModel.deleteNote(id)
                            false -> viewModel.updateNote(id)
                        }
                    }
                    null -> {}
                }
            }
            9 -> {
                val dialog = NotepadDeleteDialog(activity, 1)
                // The callback is a kind-2 handler, so nothing is deleted unless the dialog calls
                // it with true.
                dialog.callback = ActivityEventHandler(activity, 2)
                dialog.show()
                DebugLog.logSecondary("delete_notepad", "notepad")
            }
            else -> {
                activity.viewModel.startPreview(-1L)
                DebugLog.logSecondary("edit_click", "notepad")
            }
        }
    }
}
