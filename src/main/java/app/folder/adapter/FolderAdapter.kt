package app.folder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.preview3.FolderInfo
import com.almevio.framework.R
import com.bumptech.glide.Glide
import com.me.mod_fileselection.databinding.RecycleviewSelectionFolderLayoutBinding

/**
 * The gallery folders of the pickers' folder chooser: preview, name, number of files and whether
 * it is the folder shown now (isClick 1). A tap reports the folder's name.
 */
class FolderAdapter(diffCallback: DiffUtil.ItemCallback<FolderInfo>) :
    BaseListAdapter<FolderInfo, FolderAdapter.Holder>(diffCallback) {

    var onFolderClick: ((String) -> Unit)? = null

    class Holder(val binding: RecycleviewSelectionFolderLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(context: Context, parent: ViewGroup): Holder {
        val holder = Holder(RecycleviewSelectionFolderLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.itemView.setOnClickListener {
            getItem(holder.bindingAdapterPosition)?.let { onFolderClick?.invoke(it.type) }
        }
        return holder
    }

    override fun bind(holder: Holder, position: Int, payload: Any?) {
        val info = payload as FolderInfo? ?: return
        holder.binding.contentTitle.text = info.type
        holder.binding.contentNumber.text = info.number.toString()
        holder.binding.itemClick.setImageResource(
            if (info.isClick == 1) R.drawable.ic_system_folder_click else R.drawable.ic_selection_not_click
        )
        Glide.with(holder.binding.imgPreview).load(info.preview).centerCrop().into(holder.binding.imgPreview)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FolderInfo>() {
            override fun areItemsTheSame(oldItem: FolderInfo, newItem: FolderInfo) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: FolderInfo, newItem: FolderInfo) = oldItem == newItem
        }
    }
}
