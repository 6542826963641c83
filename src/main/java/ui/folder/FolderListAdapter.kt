package ui.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.for__2
import app.adapter.DiffCallback
import com.me.mod_hidevideo.databinding.RcFolderListItemLayoutBinding
import app.folder.FolderItem
import q3.BaseListAdapter

class FolderListAdapter(differCallback: for__2) :
    BaseListAdapter<FolderItem, FolderViewHolder>(differCallback) {

    companion object {
        /**
         * Shared by every instance; pass it in as differCallback.
         */
        val diffCallback = DiffCallback(17)
    }

    override fun onBindViewHolder(
        holder: FolderViewHolder,
        position: Int,
        folderItem: FolderItem?
    ) {
        // A null item leaves the holder showing whatever it had before.
        if (null != folderItem) {
            holder.bindFolder(folderItem)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: FolderViewHolder,
        position: Int,
        getItem: FolderItem?,
        payloads: List<Any>
    ) {
        // An empty list means a full rebind, the same as the call without payloads.
        if (payloads.isEmpty()) {
            // 没有 payloads 时全量绑定
            if (getItem != null) {
                holder.bindFolder(getItem)
            }
            return
        }
        // Only the first payload is used. An Int updates the selection state and
        // AdapterChangeViewData redraws the preview and count; any other type is ignored.
        payloads.firstOrNull()?.let { payload ->
            when (payload) {
                is Int -> holder.updateSelectionState(payload)
                is AdapterChangeViewData -> holder.bindPreview(payload)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val binding = RcFolderListItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // binding is lateinit, so it must be set here before any bind call.
        return FolderViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
