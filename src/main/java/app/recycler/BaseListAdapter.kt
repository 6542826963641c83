package app.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that is replaced as a whole by submit(); diffCallback decides
 * which rows moved or changed, and only those are redrawn, with the callback's change payload when
 * it gives one. Subclasses inflate a row in createItemViewHolder and fill it in bindItem, or in
 * bindItemPayloads when the row is redrawn with payloads.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder, D : DiffUtil.ItemCallback<T>>(
    private val diffCallback: D
) : RecyclerView.Adapter<VH>() {

    /** The items shown, in order. */
    var data: List<T> = emptyList()
        private set

    private var onItemClick: ((BaseListAdapter<T, VH, D>, View, Int) -> Unit)? = null

    /** Called with this adapter, the row's view and its position when a row is clicked. */
    fun setOnItemClickListener(listener: (BaseListAdapter<T, VH, D>, View, Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * Replaces the list; the list is taken to hold items of type T.
     */
    @Suppress("UNCHECKED_CAST")
    fun submit(list: List<*>?) {
        val oldItems = data
        val newItems = (list ?: emptyList<Any?>()) as List<T>
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                diffCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                diffCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
                diffCallback.getChangePayload(oldItems[oldItemPosition], newItems[newItemPosition])
        })
        data = newItems
        result.dispatchUpdatesTo(this)
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    override fun getItemCount(): Int = data.size

    abstract fun createItemViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun bindItem(holder: VH, position: Int, item: T?)

    abstract fun bindItemPayloads(holder: VH, position: Int, item: T?, payloads: MutableList<out Any>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = createItemViewHolder(parent.context, parent)
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(this, view, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        bindItemPayloads(holder, position, getItem(position), payloads)
    }
}
