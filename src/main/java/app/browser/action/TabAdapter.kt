/*
 * Feeds the tab list's RecyclerView from a list of TabViewState. showTabs swaps in a whole new
 * list and redraws every row. Each row holder gets three callbacks that turn the tapped adapter
 * position into a tab id only when it is pressed. onBindViewHolder fills in the title, the icon
 * and the selected look from the tab at that position.
 */
package app.browser.action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.web.TabViewHolder
import app.browser.web.TabViewState
import app.browser.web.WebViewContainer
import app.icon.LetterIconFactory
import com.me.mod_browser.R

/**
 * The rows of the tab list. Rows report the tab id of the row tapped, long-pressed or closed.
 */
class TabAdapter(
    private val letterIcons: LetterIconFactory,
    private val onClick: (Int) -> Unit,
    private val onLongClick: (Int) -> Unit,
    private val onCloseClick: (Int) -> Unit
) : RecyclerView.Adapter<TabViewHolder>() {

    var tabs: List<TabViewState> = emptyList()
        private set

    /** The tab-row listener that app.recyclebin.ui.GroupTableToggleHandler (kind 1) calls, if set. */
    var onItemClick: ((Int, WebViewContainer) -> Unit)? = null

    fun showTabs(tabs: List<TabViewState>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_list_item_horizontal, parent, false)
        // The position is looked up when the row is pressed, not when it is created. getOrNull
        // drops a press whose position is no longer in the current list.
        return TabViewHolder(
            view,
            { position -> tabs.getOrNull(position)?.let { onClick(it.id) } },
            { position -> tabs.getOrNull(position)?.let { onLongClick(it.id) } },
            { position -> tabs.getOrNull(position)?.let { onCloseClick(it.id) } }
        )
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        holder.title.text = tab.title
        // A tab without a favicon gets an icon drawn from its title by the letter icon factory.
        if (tab.icon != null) {
            holder.favicon.setImageBitmap(tab.icon)
        } else {
            holder.favicon.setImageBitmap(letterIcons.createLetterImage(tab.title))
        }
        // The selected state drives the row background and bolds the title. The unselected branch
        // resets it to normal, so a reused row does not keep an old tab's bold title.
        holder.background.isSelected = tab.isSelected
        holder.title.setTypeface(null, if (tab.isSelected) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
    }

    override fun getItemCount(): Int = tabs.size
}
