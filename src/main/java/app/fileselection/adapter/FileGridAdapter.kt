/*
 * Adapts a list of untyped items to a grid of either folder cards or file previews. The choice
 * comes from the viewType passed to the constructor and holds for the whole adapter, not per item.
 * Type 0 creates FolderPageViewHolder rows bound from FolderInfo, and every other value creates
 * FilePreviewViewHolder rows bound from PreviewInfo. Full binds redraw the whole row, while
 * payload binds for folders only toggle the selection mark, so the image is not loaded again.
 */
package app.fileselection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil.ItemCallback

import app.photo.FolderInfo
import app.preview2.loadPreviewHighPriority

import base.BaseListAdapter

import com.me.mod_fileselection.databinding.RecycleviewFilePreviewLayoutBinding
import com.me.mod_fileselection.databinding.RecycleviewFolderPageLayoutBinding
import com.almevio.framework.R

/**
 * Submitted items must be FolderInfo when viewType is 0 and PreviewInfo otherwise, or the casts
 * during binding throw.
 */
class FileGridAdapter(
    config: ItemCallback<Any>,
    private val viewType:Int,
) : BaseListAdapter<Any, RecyclerView.ViewHolder>(config) {

    companion object {
        val folderDiff = FolderInfoDiffCallback()

        val previewDiff = PreviewInfoDiffCallback()
    }

    /**
     * Binds from getItem(position); a null entry leaves a recycled holder showing its previous
     * content.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        when(viewType){
            0 -> {
                (holder as FolderPageViewHolder).let {
                    (item as FolderInfo?)
                    (getItem(position) as FolderInfo?)?.let{
                        holder.bind(it.number, it.isClick, it.preview,it.type)
                    }
                }
            }
            else -> {
                (holder as FilePreviewViewHolder).let {
                    (item as PreviewInfo?)
                    (getItem(position) as PreviewInfo?)?.let{
                        // The preview is requested at the image view's current width and height,
                        // which are still 0 before the view's first layout pass.
                        holder.binding.imgCustom.loadPreviewHighPriority(it.uri.toString(),holder.binding.imgCustom.width, holder.binding.imgCustom.height, R.drawable.ic_def_error_lisst)
                    }
                }
            }
        }
    }

    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any>) {
        when(viewType){
            0 -> {
                (holder as FolderPageViewHolder).let {
                    // An empty payload list means a full rebind from the passed item. Otherwise
                    // only the first payload is read, and it counts only if it is an Int.
                    if (payloads.isEmpty()) {
                        item?.let{
                            holder.bind((it as FolderInfo).number,it.isClick, it.preview,it.type)
                        }
                    } else {
                        // 处理局部更新，通常根据 payloads 内容更新特定视图
                        val payload = (payloads.firstOrNull() as? Int)
                        payload?.let{
                            with(holder.binding){
                                // Payload -1 hides the selection mark, and 1 shows it with the
                                // selected drawable. Any other Int, or a non-Int payload, changes
                                // nothing.
                                when (it) {
                                    -1 -> imgIsClick.visibility= View.GONE
                                    1 -> {
                                        imgIsClick.visibility= View.VISIBLE
                                        imgIsClick.setImageResource(R.drawable.ic_selection_click)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> super.bindViewHolderWithPayloads(holder, position, item, payloads)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        when(viewType){
            // View type 0 inflates the folder card layout; every other value falls through to the
            // file preview layout below.
            0 -> return FolderPageViewHolder(RecycleviewFolderPageLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
        }
        return FilePreviewViewHolder(RecycleviewFilePreviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
