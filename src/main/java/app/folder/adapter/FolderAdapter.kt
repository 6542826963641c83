/*
 * Recycler adapter for the folder chooser built on BaseListAdapter. createViewHolder inflates one
 * row binding per holder, and bind fills that binding from the FolderItemInfo handed to it.
 * DIFF_CALLBACK is the ready-made item callback a caller can pass to the constructor.
 */
package app.folder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import com.almevio.framework.R
import com.bumptech.glide.Glide
import com.me.mod_fileselection.databinding.RecycleviewSelectionFolderLayoutBinding
import folders.FolderItemInfo

/**
 * The hidden folders of the pickers' folder chooser: preview, name, number of files and whether
 * it is the folder the picked files go to (isClick 1).
 */
class FolderAdapter(diffCallback: DiffUtil.ItemCallback<FolderItemInfo>) :
    BaseListAdapter<FolderItemInfo, FolderAdapter.Holder>(diffCallback) {

    class Holder(val binding: RecycleviewSelectionFolderLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(context: Context, parent: ViewGroup) =
        Holder(RecycleviewSelectionFolderLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun bind(holder: Holder, position: Int, payload: Any?) {
        /**
         * A null payload returns and leaves the row as it was; a payload of another class throws
         * ClassCastException.
         */
        val info = payload as FolderItemInfo? ?: return
        holder.binding.contentTitle.text = info.title
        holder.binding.contentNumber.text = info.count.toString()
        /**
         * Only isClick 1 shows the chosen icon; any other value shows the unselected one.
         */
        holder.binding.itemClick.setImageResource(
            if (info.isClick == 1) R.drawable.ic_system_folder_click else R.drawable.ic_selection_not_click
        )
        Glide.with(holder.binding.imgPreview).load(info.preview).centerCrop().into(holder.binding.imgPreview)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FolderItemInfo>() {
            // Folders match by title, so two folders with the same title count as one item;
            // contents compare with equals.
            override fun areItemsTheSame(oldItem: FolderItemInfo, newItem: FolderItemInfo) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: FolderItemInfo, newItem: FolderItemInfo) = oldItem == newItem
        }
    }
}
