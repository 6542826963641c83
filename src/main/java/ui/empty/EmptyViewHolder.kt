/*
 * RecyclerView holder that wraps a FrameLayout and exposes that same layout as emptyView.
 */
package ui.empty

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(emptyLayout: FrameLayout) : RecyclerView.ViewHolder(emptyLayout) {
    val emptyView: FrameLayout = emptyLayout
}
