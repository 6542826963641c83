/*
 * A paged adapter that shows hidden-video records as list rows or grid cells and keeps a selection
 * keyed by record id. layoutMode picks the holder type when holders are created and the cast when
 * they are bound, so it must match the holders that already exist. Each selection call changes the
 * chosen map, then refreshes rows, either fully or with a MediaListChangePayLoadInfo payload. It
 * then reports the new count through onSelectionChanged. Holders read each item's mark through
 * markOf while binding.
 */
package hidevideo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.filedata.Choose
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import androidx.recyclerview.widget.RecyclerView
import app.filedata.MediaListChangePayLoadInfo
import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.databinding.RcGridHideListItemLayoutBinding
import com.me.mod_hidevideo.databinding.RcHideListItemLayoutBinding

class SelectionItemHolder : PagingDataAdapter<RecycleBinRecord, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var longClickListener: ((RecycleBinRecord?) -> Unit?)? = null
    var clickListener: ((RecycleBinRecord?) -> Unit?)? = null

    // 1 shows list rows, 2 shows grid cells
    var layoutMode: Int? = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts assume the holders were created under the same layoutMode. A null item, such
        // as a placeholder that is not loaded yet, is skipped.
        when (layoutMode) {
            1 -> {
                (holder as SelectionGroupHolder).bind(getItem(position) ?: return)
            }

            2 -> {
                (holder as SelectionHost).bind(getItem(position) ?: return)
            }

        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. Otherwise only the first payload is checked,
        // and it is applied only when it is a MediaListChangePayLoadInfo.
        val item = getItem(position) ?: return
        when (layoutMode) {
            1 -> {
                if (payloads.isEmpty())
                    (holder as SelectionGroupHolder).bind(item)
                else {
                    val holder = holder as SelectionGroupHolder
                    val changeSelection = holder::changeSelection
                    val changeName = holder::changeName
                    when (val payload = payloads.firstOrNull()) {
                        is MediaListChangePayLoadInfo -> {
                            changeSelection(payload.selection)
                            changeName(payload.name)
                        }
                    }
                }
            }

            2 -> {
                if (payloads.isEmpty()) {
                    (holder as SelectionHost).bind(item)
                } else {
                    val host = holder as SelectionHost
                    val changeSelection = host::changeSelection
                    // Grid cells have no name text, so only the selection mark is applied from the
                    // payload.
                    when (val payload = payloads.firstOrNull()) {
                        is MediaListChangePayLoadInfo -> {
                            changeSelection(payload.selection)
                        }
                    }
                }

            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any layoutMode other than 2, including null, falls back to a list row.
        val holder = when (layoutMode) {
            1 -> {
                val binding = RcHideListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SelectionGroupHolder(this, binding)
            }

            2 -> {
                val binding = RcGridHideListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SelectionHost(this, binding)
            }
            else -> {
                val binding = RcHideListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SelectionGroupHolder(this, binding)
            }
        }
        return holder
    }

    /** In selection mode a tap chooses an item instead of opening it. */
    var selectionMode = false

    /** The chosen items by id, in the order they were chosen. */
    private val chosen = LinkedHashMap<Long, RecycleBinRecord>()

    /** Told the number of chosen items after every change. */
    var onSelectionChanged: ((Int) -> Unit)? = null

    /** Enters (true) or leaves (false) selection mode; leaving drops the choice. */
    fun setRoomToRecycleViewInfo(mode: () -> Boolean) {
        // The lambda is called once. Refreshing every row without a payload rebinds them all, so
        // markOf switches each marker between -1 and 0.
        selectionMode = mode()
        if (!selectionMode) chosen.clear()
        notifyItemRangeChanged(0, itemCount)
        onSelectionChanged?.invoke(chosen.size)
    }

    /** What a tap on an item does. */
    fun setIdListener(listener: (RecycleBinRecord) -> Unit) {
        // Null records coming from a click are dropped before they reach the listener.
        clickListener = { it?.let(listener) }
    }

    /** The mark an item shows: 1 chosen, -1 not chosen in selection mode, 0 no marker. */
    fun markOf(item: RecycleBinRecord): Int = when {
        // Being chosen takes priority over the mode, so a chosen item keeps mark 1 even while
        // selectionMode is off.
        chosen.containsKey(item.id) -> 1
        selectionMode -> -1
        else -> 0
    }

    fun toggleSelection(item: RecycleBinRecord) {
        // remove returns null only when the id was absent, so this adds an unchosen item and drops
        // a chosen one.
        if (chosen.remove(item.id) == null) chosen[item.id] = item
        // Searches only among loaded items. When the item is not found, no row is refreshed, but
        // the count is still reported.
        val position = snapshot().items.indexOfFirst { it.id == item.id }
        // The payload carries the name and the new mark, so the holder updates just those views
        // instead of rebinding the whole row.
        if (position >= 0) notifyItemChanged(position, MediaListChangePayLoadInfo(item.oldName, markOf(item)))
        onSelectionChanged?.invoke(chosen.size)
    }

    /** Shows [items] as the chosen ones. */
    fun showChosen(items: List<RecycleBinRecord>) {
        chosen.clear()
        items.forEach { chosen[it.id] = it }
        notifyItemRangeChanged(0, itemCount)
        onSelectionChanged?.invoke(chosen.size)
    }

    /** Chooses every loaded item, or drops the choice when all are chosen already. */
    fun selectAll() {
        val items = snapshot().items
        // Toggles over the loaded items. With 3 loaded and 2 chosen, the third is added; with all
        // 3 already chosen, the choice is cleared. With nothing loaded, the current choice is
        // kept.
        if (items.isNotEmpty() && items.all { chosen.containsKey(it.id) }) chosen.clear()
        else items.forEach { chosen[it.id] = it }
        notifyItemRangeChanged(0, itemCount)
        onSelectionChanged?.invoke(chosen.size)
    }

    /**
     * Returns the chosen records in the map's insertion order, each wrapped with
     * ChooseFileType.NULL.
     */
    fun getChooses(): List<Choose> = chosen.values.map { Choose(it, ChooseFileType.NULL) }

    companion object {
        val DIFF_CALLBACK = HideListDiffCallback()
    }
}
