package app.adapter

import android.view.View

/**
 * Click on one row of a BaseListAdapter; position is the row's adapter position.
 */
interface ItemClickListener {
    fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int)
}
