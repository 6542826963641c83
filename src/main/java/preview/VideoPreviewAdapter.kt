/*
 * Adapter for video preview pages whose diff callback is supplied by the caller, with itemCallback
 * as a ready-made choice. Each page view is inflated from the preview layout and wrapped in
 * SavedTabState.
 */
package preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import base.BaseListAdapter
import com.me.mod_fileselection.databinding.RecycleviewVideoPreviewLayoutBinding
import app.adapter.DiffCallback

class VideoPreviewAdapter(callback: ItemCallback<PreviewInfo>) :
    BaseListAdapter<PreviewInfo, SavedTabState>(callback) {

    companion object {
        /**
         * areItemsTheSame also requires equal isClick, so an entry whose click state changes
         * counts as a different item rather than an updated one.
         */
        @JvmField
        val itemCallback = DiffCallback(
            areItemsTheSame = { oldItem: PreviewInfo, newItem: PreviewInfo -> oldItem.id == newItem.id && oldItem.isClick == newItem.isClick },
            areContentsTheSame = { oldItem: PreviewInfo, newItem: PreviewInfo -> oldItem == newItem }
        )
    }

    override fun bindViewHolder(
        holder: SavedTabState,
        position: Int,
        item: PreviewInfo?
    ) {
        val data = getItem(position)
        data?.let { item ->

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): SavedTabState {
        // 使用 XML 加载布局
        val binding: RecycleviewVideoPreviewLayoutBinding =
            RecycleviewVideoPreviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        // Only the root view goes into the holder; the binding object itself is not kept.
        val root = binding.root


        return SavedTabState(root)
    }


}
