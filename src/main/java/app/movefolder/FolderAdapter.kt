/*
 * Shows folders as rows of the move dialog layout, each with a fixed folder icon, the folder name,
 * its item count and, when present, a sort date. Rows are matched by folder name and compared by
 * full equality, so a renamed folder counts as a different item rather than a changed one.
 */
package app.movefolder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almevio.framework.R
import com.almevio.framework.databinding.RcDialogMoveLayoutBinding
import app.folder.FolderItem
import androidx.recyclerview.widget.DiffUtil
import app.recycler.BaseListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FolderAdapter: BaseListAdapter<FolderItem, RecyclerView.ViewHolder, DiffUtil.ItemCallback<FolderItem>>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FolderItem>() {
            override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem.folderName == newItem.folderName
            override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem == newItem
        }
    }

    override fun createItemViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RcDialogMoveLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return FolderViewHolder(binding)
    }

    /**
     * Payload updates do no partial work and rebind the whole row.
     */
    override fun bindItemPayloads(holder: RecyclerView.ViewHolder, position: Int, item: FolderItem?, payloads: MutableList<out Any>) =
        bindItem(holder, position, item)

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, safeIndex: FolderItem?) {
        holder as FolderViewHolder
        // The item argument is ignored and the row is read back by position; if that gives null,
        // the row keeps whatever it showed before.
        val info: FolderItem = getItem(position) as FolderItem? ?: return
        val binding = holder.binding
        binding.imgPreview.setImageResource(R.drawable.ic_selection_hide_folder_def)
        binding.contentTitle.setText(info.folderName)
        binding.contentNumber.setText(info.itemNumber.toString())
        // A null sortTime passes null to setText, which leaves the time field empty.
        binding.contentTime.setText(
            info.sortTime?.let {
                // sortTime is read as epoch milliseconds and printed in the default locale, with
                // month and day not zero padded.
                SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date(it.toLong()))
            })
    }
}
