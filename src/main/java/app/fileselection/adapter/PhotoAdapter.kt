/*
 * Shows photos as a list of FileInfo rows in PhotoPageViewHolder, which reads the adapter's
 * largeSizeLimit to choose how to load each preview. Full binds redraw the preview and the
 * selection mark, while an Int payload swaps only the mark's drawable.
 */
package app.fileselection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.photo.FileInfo

import base.BaseListAdapter

import com.me.mod_fileselection.databinding.RecycleviewHomePhotoPageLayoutBinding
import com.almevio.framework.R

class PhotoAdapter : BaseListAdapter<FileInfo, PhotoPageViewHolder>(diffCallback) {
    companion object {
        val diffCallback = FileInfoDiffCallback()
    }

    /**
     * This is 3 MiB in bytes: 3 * 1024 * 1024 = 3,145,728. Files larger than this load through the
     * high-priority preview path.
     */
    val largeSizeLimit = 3 * 1024 * 1024
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): PhotoPageViewHolder =
        PhotoPageViewHolder(
            this,
            RecycleviewHomePhotoPageLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

    override fun bindViewHolder(holder: PhotoPageViewHolder, position: Int, item: FileInfo?) {
        // Binds from getItem(position), not the passed item; a null entry skips binding.
        val fileInfo = getItem(position)
        fileInfo?.let {
            holder.bind(it.isClick,it.size,it.uri)
        }
    }

    override fun bindViewHolderWithPayloads(
        holder: PhotoPageViewHolder,
        position: Int,
        item: FileInfo?,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            item?.let {
                holder.bind(it.isClick,it.size,it.uri)
            }
        } else {
            // 处理局部更新，通常根据 payloads 内容更新特定视图
            val payload = (payloads.firstOrNull() as? Int)
            // -1 shows the unselected drawable and 1 the selected one; other values and non-Int
            // payloads are ignored.
            payload?.let{
                with(holder.binding){
                    when (it) {
                        -1 -> imgClick.setImageResource(R.drawable.ic_selection_not_click)
                        1 -> imgClick.setImageResource(R.drawable.ic_selection_click)
                    }
                }
            }
        }
    }



}
