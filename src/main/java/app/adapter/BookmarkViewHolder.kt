/*
 * Holds the bookmark row's view binding and turns taps and long presses on the whole row into
 * position callbacks. The holder registers itself as both listeners, so every gesture passes
 * through onClick or onLongClick.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.me.mod_browser.databinding.BookmarkListItemBinding

/**
 * Routes row taps and long presses to the two callbacks, passing the row's bindingAdapterPosition
 * as the position.
 */
class BookmarkViewHolder(itemView: View, onItemLongClickListener: (Int) -> Unit, onItemClickListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, View.OnLongClickListener {
    val longClickListener: (Int) -> Unit
    val clickListener: (Int) -> Unit
    val binding: BookmarkListItemBinding
    init {
        binding = BookmarkListItemBinding.bind(itemView)
        itemView.setOnLongClickListener(this)
        itemView.setOnClickListener(this)
        longClickListener=onItemLongClickListener
        clickListener=onItemClickListener
    }

    override fun onClick(v: View) {
        // The position is read when the tap happens, not when the row is bound, so it reflects
        // moves made since binding.
        val position = bindingAdapterPosition
        clickListener.invoke(position)
    }

    override fun onLongClick(v: View): Boolean {
        val position = bindingAdapterPosition
        longClickListener.invoke(position)
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same gesture.
        return true
    }
}
