/*
 * Shows the bookmark drawer's items, each as a title beside an icon: a bookmark gets a letter
 * image made from its title, and any other item gets the folder icon. showItems replaces the whole
 * list and redraws every row. Each holder looks up the item by position only when a tap or long
 * press happens.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.icon.LetterIconFactory
import browser.BookmarkEntry
import browser.BookmarkItem
import browser.title
import com.me.mod_browser.R

/**
 * The rows of the bookmark drawer: folders, then bookmarks. Rows report the item tapped or
 * long-pressed.
 */
class BookmarkListAdapter(
    private val letterIcons: LetterIconFactory,
    private val onItemClick: (BookmarkItem) -> Unit,
    private val onItemLongClick: (BookmarkItem) -> Unit
) : RecyclerView.Adapter<BookmarkViewHolder>() {

    var items: List<BookmarkItem> = emptyList()
        private set

    fun showItems(items: List<BookmarkItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_list_item, parent, false)
        // Both lambdas read items when the event happens, not when the holder is made, so they use
        // the list from the latest showItems. getOrNull ignores a position that is no longer in
        // the list.
        return BookmarkViewHolder(
            view,
            { position -> items.getOrNull(position)?.let(onItemLongClick) },
            { position -> items.getOrNull(position)?.let(onItemClick) }
        )
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textBookmark.text = item.title
        // Only BookmarkEntry gets a letter icon; every other BookmarkItem, folders included, shows
        // ic_folder.
        if (item is BookmarkEntry) {
            holder.binding.faviconBookmark.setImageBitmap(letterIcons.createLetterImage(item.title))
        } else {
            holder.binding.faviconBookmark.setImageResource(R.drawable.ic_folder)
        }
    }

    override fun getItemCount(): Int = items.size
}
