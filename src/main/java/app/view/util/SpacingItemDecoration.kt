/*
 * Gives grid items equal gaps of 9 dp in pixels, with a top gap only on the first row.
 */
package app.view.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.dp2px

class SpacingItemDecoration(val spanCount: Int) :
        RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val spacing = 9f.dp2px
        // Each column takes a share of the gap, e.g. spanCount 3 and spacing 27 give left/right of
        // 27/9, 18/18 and 9/27, so every gap totals 27.
        outRect.left = spacing - ((column) * spacing / spanCount)
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }
}
