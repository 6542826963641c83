/*
 * Shows either folder rows or video tiles, fixed once by the viewType passed in. A viewType of 0
 * builds FolderViewHolder over FolderInfo items, and any other value builds VideoViewHolder over
 * FileInfo items. The constructor picks the matching DiffCallback, whose change payload carries
 * only the new isClick value. Full binds go through each holder's bind, while a non-empty payload
 * updates just the selection icon in the holder's binding. The holders reach back to scope to
 * launch their thumbnail loads.
 */
package preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.me.mod_fileselection.databinding.RecycleviewFolderPageLayoutBinding
import com.me.mod_fileselection.databinding.RecycleviewHomeVideoPageLayoutBinding
import com.almevio.framework.R
import app.adapter.DiffCallback
import app.preview3.FolderInfo
import app.preview3.FileInfo

/**
 * viewType stays fixed for the adapter's life, and every item must match it. The bind methods cast
 * each item to FolderInfo or FileInfo, so a different non-null type throws ClassCastException.
 */
class PreviewAdapter(
    val scope: LifecycleCoroutineScope,
    val viewType: Int
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(
    if (viewType == 1) videoCallback else folderCallback
) {

    /**
     * Folders are matched by folderId and compared with data-class equality. When isClick differs,
     * getChangePayload returns the new value as an Int, and bindViewHolderWithPayloads reads it as
     * its first payload. For example, a row going from -1 to 1 yields 1. Otherwise
     * getChangePayload returns null.
     */
    companion object {
        // 分别定义两种类型的 DiffCallback
        @JvmField
        val folderCallback = DiffCallback(
            areItemsTheSame = { old: FolderInfo, new: FolderInfo ->
                old.folderId == new.folderId
            },
            areContentsTheSame = { old: FolderInfo, new: FolderInfo ->
                old == new
            },
            getChangePayload = { old: FolderInfo, new: FolderInfo ->
                if (old.isClick != new.isClick) new.isClick else null
            }
        )

        /**
         * FileInfo uses the same scheme, matched by id, with the same Int isClick payload.
         */
        @JvmField
        val videoCallback = DiffCallback(
            areItemsTheSame = { old: FileInfo, new: FileInfo ->
                old.id == new.id
            },
            areContentsTheSame = { old: FileInfo, new: FileInfo ->
                old == new
            },
            getChangePayload = { old: FileInfo, new: FileInfo ->
                if (old.isClick != new.isClick) new.isClick else null
            }
        )
    }

    /**
     * Reads the item by position instead of using the item argument, and skips binding when that
     * lookup gives null.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        when (viewType) {
            0 -> {
                val data = getItem(position) as FolderInfo?
                data?.let {
                    (holder as FolderViewHolder).bind(
                        number = it.number,
                        isClick = it.isClick,
                        itemId = it.folderId,
                        uri = it.preview,
                        title = it.type
                    )
                }
            }
            else -> {
                val data = getItem(position) as FileInfo?
                data?.let {
                    (holder as VideoViewHolder).bind(
                        isClick = it.isClick,
                        itemId = it.id,
                        uri = it.uri,
                        playTime = it.videoDuration
                    )
                }
            }
        }

    }

    /**
     * An empty payload list means a full rebind through the holder's bind. Otherwise only the
     * first payload is used, and if it is not an Int the safe cast gives null and nothing changes.
     */
    override fun bindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        when (viewType) {
            0 -> {
                val folderHolder = holder as FolderViewHolder
                val folderInfo = item as FolderInfo?

                if (payloads.isEmpty()) {
                    // 全量更新
                    folderInfo?.let {
                        folderHolder.bind(
                            number = it.number,
                            isClick = it.isClick,
                            itemId = it.folderId,
                            uri = it.preview,
                            title = it.type
                        )
                    }
                } else {
                    // 仅更新点击状态
                    val clickStatus = payloads.firstOrNull() as? Int
                    // Follows the indicator rule in FolderViewHolder.bind: 1 shows the
                    // folder-click icon, -1 hides it, and other values change nothing.
                    clickStatus?.let {
                        with(folderHolder.binding) {
                            when (it) {
                                -1 -> imgIsClick.isVisible = false
                                1 -> {
                                    imgIsClick.isVisible = true
                                    imgIsClick.setImageResource(R.drawable.ic_system_folder_click)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val videoHolder = holder as VideoViewHolder
                val folderItem = item as FileInfo?

                if (payloads.isEmpty()) {
                    // 全量更新
                    folderItem?.let {
                        videoHolder.bind(
                            isClick = it.isClick,
                            itemId = it.id,
                            uri = it.uri,
                            playTime = it.videoDuration
                        )
                    }
                } else {
                    // 仅更新点击状态
                    val clickStatus = payloads.firstOrNull() as? Int
                    // Uses the same two icons as VideoViewHolder.bind, so a partial update leaves
                    // the click state looking the same as after a full rebind.
                    clickStatus?.let {
                        with(videoHolder.binding) {
                            when (it) {
                                -1 -> imgClick.setImageResource(R.drawable.ic_selection_not_click)
                                1 -> imgClick.setImageResource(R.drawable.ic_selection_click)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself. Each
     * holder receives this adapter so it can use its coroutine scope.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        when (viewType) {
            0 -> {
                // 使用 XML 加载布局
                val binding: RecycleviewFolderPageLayoutBinding =
                    RecycleviewFolderPageLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )


                return FolderViewHolder(
                    this, binding
                )
            }
            else -> {
                // 使用 XML 加载布局
                val binding: RecycleviewHomeVideoPageLayoutBinding =
                    RecycleviewHomeVideoPageLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )



                return VideoViewHolder(
                    this, binding
                )
            }
        }
    }


}
