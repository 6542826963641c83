/*
 * Keeps one tab row's title, icon, delete button and background, and registers itself as their
 * listener at construction. A tap on the background calls onClick, a long press on the background
 * calls onLongClick, and a tap on the delete button calls onCloseClick. Each callback receives the
 * row's adapter position as read when the event fires.
 */
package app.browser.web

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.me.mod_browser.R

class TabViewHolder(
  view: View,
  onClick: (Int) -> Unit,
  onLongClick: (Int) -> Unit,
  onCloseClick: (Int) -> Unit
) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
  val onClickListener = onClick
  val onLongClickListener = onLongClick
  val onCloseClickListener = onCloseClick
  val title: TextView = view.findViewById(R.id.textTab)
  val favicon: ImageView = view.findViewById(R.id.faviconTab)
  val deleteButton: View = view.findViewById(R.id.deleteAction)
  val background: LinearLayout = view.findViewById(R.id.tab_item_background)
  
  init {
    deleteButton.setOnClickListener(this)
    background.setOnClickListener(this)
    background.setOnLongClickListener(this)
  }
  
  /**
   * Views are matched by identity, and a click from any other view does nothing.
   */
  override fun onClick(v: View) = when {
    v === deleteButton -> onCloseClickListener(bindingAdapterPosition)
    v === background -> onClickListener(bindingAdapterPosition)
    else -> Unit
  }
  
  override fun onLongClick(v: View): Boolean {
    // Returning true marks the long press as consumed, so Android does not also deliver a normal
    // click.
    onLongClickListener(bindingAdapterPosition)
    return true
  }
}
