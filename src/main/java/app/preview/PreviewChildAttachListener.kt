package app.preview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almevio.framework.manager.PreviewLinearLayoutManager

/**
 * @ClassName PreviewChildAttachListener
 */
class PreviewChildAttachListener(private val layoutManager: PreviewLinearLayoutManager) :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL && layoutManager.childCount == 1) {
            // In vertical layout a child is reported as the selected page only when it alone fills
            // the list, not while the next page attaches during a scroll.
            layoutManager.pageChangeListener?.onPageSelected(layoutManager.getPosition(view), view)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val position = layoutManager.getPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Both branches report the same release, so scroll direction does not change which page is
        // reported as released.
        if (layoutManager.scrollOffset >= 0) {
            layoutManager.pageChangeListener?.onPageReleased(position)
        } else {
            layoutManager.pageChangeListener?.onPageReleased(position)
        }
    }
}
