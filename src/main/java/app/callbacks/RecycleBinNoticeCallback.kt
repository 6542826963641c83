package app.callbacks

import app.analytics.AppSettings
import app.recyclebin.ui.GroupTableToggleHandler

/**
 * The answer to the moved-to-bin notice, the last branch (kinds outside 0 to 9) of the merged
 * ActivityClickListener: marks the notice as shown, then hands the answer to [target], the
 * handler that opens the recycle bin on "view now".
 */
class RecycleBinNoticeCallback(val target: Any) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val checked = p1 as Boolean
        val callback = target as GroupTableToggleHandler
        // The flag is stored before the handler runs, so the handler already sees it set.
        AppSettings.store.encode("saveRecycleBinDialogShowingKey", true)
        callback.invoke(checked)
    }
}
