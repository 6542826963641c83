/*
 * Keeps an immutable snapshot list that callers replace as a whole. Each replacement is diffed
 * against the previous snapshot on the calling thread, and the resulting updates are dispatched to
 * RecyclerView. Click listeners live in the adapter but are attached to rows only when holders are
 * created. Each listener resolves its position when the click happens. Register child-click ids
 * before the first rows are made, or those rows never get them.
 */
package base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The pickers' list adapter: a list replaced as a whole by [submitList] (diffed with the given
 * callback, whose change payload reaches [bindViewHolderWithPayloads]), rows made by
 * [onCreateViewHolder] and filled by [bindViewHolder]; a row's click, a click on one of its child
 * views, and the page a one-page list settles on are reported to the listeners set here.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<*>
) : RecyclerView.Adapter<VH>() {

    /**
     * The constructor accepts a callback of any item type. This cast lets submitList hand it
     * elements as Any. The cast is unchecked, so a callback written for another type fails with
     * ClassCastException when the diff compares items.
     */
    @Suppress("UNCHECKED_CAST")
    private val diffCallback = diffCallback as DiffUtil.ItemCallback<Any>

    /** The items shown, in order. */
    var items: List<T> = emptyList()
        private set

    /**
     * There is one row listener, and setting it again replaces the previous one.
     */
    private var onItemClick: ((BaseListAdapter<T, VH>, View, Int) -> Unit)? = null
    /**
     * Keyed by view id, so adding a second listener for the same id replaces the first. This map
     * is read only in onCreateViewHolder, so holders that already exist keep the listeners they
     * were given.
     */
    private val childClicks = HashMap<Int, (BaseListAdapter<T, VH>, View, Int) -> Unit>()

    /** Called with the position of the page a one-page list settled on. */
    var onPageSelected: ((Int) -> Unit)? = null
        private set

    fun setOnItemClickListener(listener: (BaseListAdapter<T, VH>, View, Int) -> Unit) {
        onItemClick = listener
    }

    fun addOnItemChildClickListener(id: Int, listener: (BaseListAdapter<T, VH>, View, Int) -> Unit) {
        childClicks[id] = listener
    }

    fun setOnPageSelectedListener(listener: (Int) -> Unit) {
        onPageSelected = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<*>?) {
        // The old list is captured before items changes, so the callback compares the two lists.
        val oldItems = items
        // Null counts as empty, so submitList(null) removes every row. The cast is unchecked, so
        // an element of the wrong type fails later, when it is read as T.
        val newItems = (list ?: emptyList<Any>()) as List<T>
        // Runs synchronously with move detection, and the cost grows with the sizes of both lists.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            // Whatever payload the item callback returns here reaches bindViewHolderWithPayloads
            // through the payload overload of onBindViewHolder.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
        })
        // Must come before dispatch: the notifications it sends lead to rebinds that read items
        // through getItem.
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    /**
     * A position outside the list gives null instead of throwing, which is why the bind hooks take
     * T?.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    fun getItemOrNull(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun bindViewHolder(holder: VH, position: Int, item: T?)

    /**
     * The default ignores payloads and does a full bind. Override it to update only part of a row.
     */
    open fun bindViewHolderWithPayloads(holder: VH, position: Int, item: T?, payloads: List<Any>) {
        bindViewHolder(holder, position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateViewHolder(parent.context, parent)
        // bindingAdapterPosition is read at click time, so it follows moves. NO_POSITION, for
        // example a row already removed, drops the click.
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(this, view, position)
        }
        // A registered id that this row's layout lacks is skipped without error.
        childClicks.forEach { (id, listener) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindViewHolder(holder, position, getItem(position))
    }

    /**
     * RecyclerView calls this overload for each bind it performs. An empty payload list means a
     * full rebind is wanted.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        bindViewHolderWithPayloads(holder, position, getItem(position), payloads)
    }
}
