/*
 * Wraps a click delegate with one shared timestamp, so clicks and long presses throttle each
 * other.
 */
package ui.throttle

import android.view.View
import q3.FolderAdapter
import q3.ItemClickListener
import q3.ItemLongClickListener

/**
 * 点击节流：距上次点击不足 intervalMillis 的点击会被忽略，长按同样节流并转发为点击。
 */
class ThrottledClickListener(
    private val intervalMillis: Long,
    private val delegate: ItemClickListener
) : ItemClickListener, ItemLongClickListener {

    /**
     * Starts at zero, so the first event falls far outside any normal interval.
     */
    private var lastClickTime = 0L

    override fun onItemClick(adapter: FolderAdapter, view: View, position: Int) {
        val now = System.currentTimeMillis()
        val diff = now - lastClickTime
        // With a 500 ms interval and a last click at 1000, a click at 1300 gives a diff of 300 and
        // is dropped. A negative diff, from the clock moving back, is let through.
        if (diff < intervalMillis && diff >= 0) {
            return
        }
        lastClickTime = now
        delegate.onItemClick(adapter, view, position)
    }

    override fun onItemLongClick(adapter: FolderAdapter, view: View, position: Int) {
        val now = System.currentTimeMillis()
        val diff = now - lastClickTime
        if (diff < intervalMillis && diff >= 0) {
            return
        }
        lastClickTime = now
        delegate.onItemClick(adapter, view, position)
    }
}
