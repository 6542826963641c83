package app.bridge

import android.view.View
import com.me.mod_fileselection.video.VideoSelectionActivity
import pager.PageChangeListener

/**
 * The video picker's preview pages (kind 7): the page a swipe settles on, or that is shown first,
 * gets the shared player and is reported to the preview adapter's page listener.
 */
class TypedWrapper(
    private val target: Any,
    private val kind: Int
) : PageChangeListener {

    override fun onPageSelected(position: Int, view: View) {
        val activity = target as VideoSelectionActivity
        activity.playVideoAt(position, view)
        activity.adapter.onPageSelected?.invoke(position)
    }

    override fun onPageReleased(position: Int) {}

    override fun onInitComplete(position: Int, view: View) = onPageSelected(position, view)
}
