package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that is replaced as a whole by submit(); diffCallback
 * decides which rows moved or changed, and only those are redrawn. Subclasses inflate a row in
 * createViewHolder and fill it in bind, which gets the row's item (or null) as its last argument.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<in T>
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()

    /** Told of a tap on a row, with the row's position. */
    var onItemClickListener: ItemClickListener? = null

    /**
     * Replaces the list; the list is taken to hold items of type T.
     */
    @Suppress("UNCHECKED_CAST")
    fun submit(list: List<*>?) {
        val oldItems = items
        val newItems = (list ?: emptyList<Any?>()) as List<T>
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                if (oldItem == null || newItem == null) return oldItem == newItem
                return diffCallback.areItemsTheSame(oldItem, newItem)
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                if (oldItem == null || newItem == null) return oldItem == newItem
                return diffCallback.areContentsTheSame(oldItem, newItem)
            }
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldItems[oldItemPosition] ?: return null
                val newItem = newItems[newItemPosition] ?: return null
                return diffCallback.getChangePayload(oldItem, newItem)
            }
        })
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun getItemOrNull(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun createViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun bind(holder: VH, position: Int, payload: Any?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(parent.context, parent).also { holder ->
            holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(this, it, holder.bindingAdapterPosition) }
        }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bind(holder, position, getItem(position))
    }
}
