package com.almevio.framework.manager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import pager.PageChangeListener
import app.preview.PreviewChildAttachListener

/**
 * Horizontal layout that snaps to one item and reports the selected page once scrolling settles.
 */
class PreviewLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Holds only the latest per-call scroll delta, not a running total.
     */
    var scrollOffset = 0
    var pageChangeListener: PageChangeListener? = null
    val scrollListener: PreviewChildAttachListener = PreviewChildAttachListener(this)
    val snapHelper: PagerSnapHelper? = PagerSnapHelper()

    /** Set by a jump to a position (or [reportCurrentPage]); the next layout reports its page. */
    private var pendingInit = false

    /**
     * Records the delta before delegating so the attach listener can read the most recent scroll
     * direction.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollOffset = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollOffset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * On attach, the snap helper is bound to the view and the child attach listener is added.
     */
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (view.onFlingListener == null) snapHelper?.attachToRecyclerView(view)
        view.removeOnChildAttachStateChangeListener(scrollListener)
        view.addOnChildAttachStateChangeListener(scrollListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(scrollListener)
    }

    override fun scrollToPosition(position: Int) {
        pendingInit = true
        super.scrollToPosition(position)
    }

    /** Reports the page on screen again (through onInitComplete) after the next layout. */
    fun reportCurrentPage() {
        pendingInit = true
        requestLayout()
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!pendingInit || childCount == 0) return
        val target: View = snapHelper?.findSnapView(this) ?: return
        pendingInit = false
        val position = getPosition(target)
        val listener = pageChangeListener ?: return
        // Reported after this layout pass, so the listener may change views freely.
        target.post { listener.onInitComplete(position, target) }
    }

    /**
     * State 0 is idle, 1 is dragging and 2 is settling; only idle reports a page change.
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Report the snapped item to the listener
            val target = snapHelper?.findSnapView(this) ?: return
            val position = getPosition(target)
            // Only when one page fills the list, i.e. the snap has finished.
            if (childCount == 1) {
                pageChangeListener?.onPageSelected(position, target)
            }
        }
    }
}
