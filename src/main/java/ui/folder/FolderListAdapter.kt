/*
 * Shows folder items as rows, binding each row in full or, on a payload update, only its selection
 * mark or preview. Taps reach itemListener through the base adapter's item click, and long presses
 * are wired onto each new row view and passed to longListener with the row's current adapter
 * position. Both listeners are read when the event fires, so they can be set after the adapter is
 * built.
 */
package ui.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.me.mod_hidevideo.ui.base.folder.FolderItemListener
import com.me.mod_hidevideo.databinding.RcFolderListItemLayoutBinding
import app.folder.FolderItem
import app.recycler.BaseListAdapter

class FolderListAdapter(differCallback: DiffUtil.ItemCallback<FolderItem>) :
    BaseListAdapter<FolderItem, FolderViewHolder, DiffUtil.ItemCallback<FolderItem>>(differCallback) {

    companion object {
        /**
         * One shared diff callback instance for callers to pass to the constructor.
         */
        val diffCallback = FolderItemDiffCallback()
    }

    /** What a tap on a folder does. */
    var itemListener: ((FolderItem) -> Unit)? = null

    /** What a long press on a folder does. */
    var longListener: FolderItemListener? = null

    init {
        // The base adapter owns the row's tap, so a tap reaches itemListener through it.
        setOnItemClickListener { _, _, position -> getItem(position)?.let { itemListener?.invoke(it) } }
    }

    override fun bindItem(
        holder: FolderViewHolder,
        position: Int,
        folderItem: FolderItem?
    ) {
        if (null != folderItem) {
            holder.bindFolder(folderItem)
        }
    }

    override fun bindItemPayloads(
        holder: FolderViewHolder,
        position: Int,
        getItem: FolderItem?,
        payloads: MutableList<out Any>
    ) {
        // An empty payload list means a full rebind, done the same way as bindItem.
        if (payloads.isEmpty()) {
            // 没有 payloads 时全量绑定
            if (getItem != null) {
                holder.bindFolder(getItem)
            }
            return
        }
        // Only the first payload counts: an Int sets the selection mark, preview data redraws the
        // image and count, and any other type changes nothing.
        payloads.firstOrNull()?.let { payload ->
            when (payload) {
                is Int -> holder.updateSelectionState(payload)
                is AdapterChangeViewData -> holder.bindPreview(payload)
            }
        }
    }

    override fun createItemViewHolder(
        context: Context,
        parent: ViewGroup,
    ): FolderViewHolder {
        val binding = RcFolderListItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return FolderViewHolder(binding.root).apply {
            this.binding = binding
            // With no long listener the press returns false, so the event is not consumed.
            itemView.setOnLongClickListener { longListener?.onItemLongClick(this@FolderListAdapter, it, bindingAdapterPosition) ?: false }
        }
    }
}
