package extensions

import android.os.SystemClock
import android.view.View
import base.BaseListAdapter

/**
 * Sets the adapter's row click to [action], dropping a click that comes within [interval] ms of
 * the last one taken.
 */
fun scheduleUpdate(adapter: BaseListAdapter<*, *>, interval: Long, action: (BaseListAdapter<*, *>, View, Int) -> Unit) {
    var last = 0L
    adapter.setOnItemClickListener { list, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action(list, view, position)
        }
    }
}
