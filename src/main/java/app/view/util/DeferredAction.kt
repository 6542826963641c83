/*
 * Zero-argument action that, by kind, either runs TextWatcherRemoval with owner and payload or
 * shows a bookmark-export message naming the payload.
 */
package app.view.util

import browser.settings.dialog.ActivityLoadTask
import com.me.mod_browser.R
import firestore.model.AdClickTracker

class DeferredAction(val kind: Int, val owner: Any, val payload: Any) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> TextWatcherRemoval(owner, payload)()
        else -> (owner as ActivityLoadTask).run {
            // No message is shown once the task has no activity; the payload must be a String.
            activity?.let { activity ->
                AdClickTracker.showMessage(
                        activity,
                        "${activity.getString(R.string.bookmark_export_path)} ${payload as String}"
                )
            }
            Unit
        }
    }
}
