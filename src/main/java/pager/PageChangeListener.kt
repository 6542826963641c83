package pager

import android.view.View

/**
 * What a one-page-at-a-time list (PreviewLinearLayoutManager) reports: the page that settled on
 * screen after a swipe, a page that left the screen, and the page shown once the list is first
 * laid out at a position (or shown again).
 */
interface PageChangeListener {
    /** A swipe settled on [position]; [view] is its page. */
    fun onPageSelected(position: Int, view: View)

    /** The page at [position] left the screen. */
    fun onPageReleased(position: Int)

    /** The list was laid out at [position] (after a jump to it, or when shown again). */
    fun onInitComplete(position: Int, view: View)
}
