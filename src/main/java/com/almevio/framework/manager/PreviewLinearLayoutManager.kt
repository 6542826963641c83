package com.almevio.framework.manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.c0_2
import androidx.recyclerview.widget.i
import androidx.recyclerview.widget.i0_2
import androidx.recyclerview.widget.w_2
import pager.PageChangeListener
import app.preview.PreviewChildAttachListener

/**
 * Horizontal layout that snaps to one item and reports the selected page once scrolling settles.
 */
class PreviewLinearLayoutManager : LinearLayoutManager(HORIZONTAL) {
    /**
     * Holds only the latest per-call scroll delta, not a running total.
     */
    var scrollOffset = 0
    var pageChangeListener: PageChangeListener? = null
    val scrollListener: PreviewChildAttachListener = PreviewChildAttachListener(this)
    val snapHelper: i? = i()

    /**
     * Records the delta before delegating so the attach listener can read the most recent scroll
     * direction.
     */
    override fun F(dy: Int, recycler: c0_2, state: i0_2): Int {
        scrollOffset = dy
        return super.F(dy, recycler, state)
    }

    override fun H(dx: Int, recycler: c0_2, state: i0_2): Int {
        scrollOffset = dx
        return super.H(dx, recycler, state)
    }

    /**
     * On attach, the snap helper is bound to the view and the child attach listener is added,
     * creating the list first if it is still null.
     */
    override fun g(view: RecyclerView) {
        snapHelper?.if__3(view)
        if (view.b == null) {
            view.b = ArrayList()
        }
        view.b.add(scrollListener)
    }

    /**
     * State 0 is idle, 1 is dragging and 2 is settling; only idle reports a page change.
     */
    override fun w(state: Int) {
        when (state) {
            0 -> {
                // Report the snapped item to the listener
                val target = snapHelper?.case__3(this)
                // No snapped view means nothing to report, for example while the list is empty.
                if (target != null) {
                    val position = w_2.protected__2(target)
                    // The listener fires only when this check returns 1.
                    if (switch__3() == 1) {
                        pageChangeListener?.let {
                            abstract__3()
                            it.onPageSelected(
                                position,
                                target
                            )
                        }
                    }
                }

            }
            1 -> {
                snapHelper?.case__3(this)
            }
            2 -> {
                snapHelper?.case__3(this)
            }
        }

    }
}
