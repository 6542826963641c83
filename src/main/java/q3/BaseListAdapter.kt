package q3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The preview pages' adapter base: a list replaced as a whole by [updateItems] (diffed with
 * [diffCallback]), the RecyclerView it is attached to, and rows made by [onCreateViewHolder] and
 * filled by [onBindViewHolder] with the row's item.
 */
abstract class BaseListAdapter(
    private val diffCallback: DiffUtil.ItemCallback<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any?> = emptyList()

    /** The list this adapter is attached to, or null before attaching. */
    var recyclerView: RecyclerView? = null
        private set

    /** Called with this adapter, the row's view and its position when a row is clicked. */
    var onItemClickListener: ((BaseListAdapter, View, Int) -> Unit)? = null

    fun updateItems(list: List<*>?) {
        val oldItems = items
        val newItems: List<Any?> = list?.toList() ?: emptyList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldItems[oldItemPosition]
                val n = newItems[newItemPosition]
                if (o == null || n == null) return o == n
                return diffCallback.areItemsTheSame(o, n)
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldItems[oldItemPosition]
                val n = newItems[newItemPosition]
                if (o == null || n == null) return o == n
                return diffCallback.areContentsTheSame(o, n)
            }
        })
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    fun submitList(list: List<*>?) = updateItems(list)

    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onItemClickListener?.let { l ->
            holder.itemView.setOnClickListener { v ->
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) l(this, v, p)
            }
        }
        onBindViewHolder(holder, position, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }
}
