package hidevideo.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.x1_2
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiffCallback
import app.filedata.MediaListChangePayLoadInfo
import app.recyclebin.RecycleBinRecord
import com.me.mod_hidevideo.databinding.RcGridHideListItemLayoutBinding
import com.me.mod_hidevideo.databinding.RcHideListItemLayoutBinding

class SelectionItemHolder : x1_2<RecycleBinRecord, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var longClickListener: ((RecycleBinRecord?) -> Unit?)? = null
    var clickListener: ((RecycleBinRecord?) -> Unit?)? = null

    // 1 shows list rows, 2 shows grid cells
    var layoutMode: Int? = 1

    /**
     * A null item from getItem skips binding, and any mode other than 1 or 2 binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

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
        // A null item leaves the holder as it is, whether or not payloads are present.
        val item = getItem(position) ?: return
        when (layoutMode) {
            1 -> {
                // An empty payload list means a full rebind. Otherwise, only the first payload is
                // read and the rest are ignored.
                if (payloads.isEmpty())
                    (holder as SelectionGroupHolder).bind(item)
                else {
                    val holder = holder as SelectionGroupHolder
                    val changeSelection = holder::changeSelection
                    val changeName = holder::changeName
                    when (val payload = payloads.firstOrNull()) {
                        is MediaListChangePayLoadInfo -> {
                            changeSelection(payload.selection)
                            // Only the list row shows a name, so the grid branch below updates
                            // only the selection.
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
        // Any mode other than 1 or 2 still inflates a list row, so creation never fails for an
        // unexpected mode.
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

    companion object {
        val DIFF_CALLBACK: DiffCallback<RecycleBinRecord> = DiffCallback(16)
    }
}
