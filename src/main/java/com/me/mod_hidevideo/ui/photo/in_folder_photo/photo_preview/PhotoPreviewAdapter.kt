/*
 * Builds each photo preview page from RcPhotoPreviewLayoutBinding. When a page is recycled, it
 * empties the page's image view and clears its Glide request.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.recyclebin.RecycleBinRecord
import com.bumptech.glide.Glide
import com.me.mod_hidevideo.databinding.RcPhotoPreviewLayoutBinding
import q3.BaseListAdapter

class PhotoPreviewAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    BaseListAdapter(diffCallback) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return PhotoPreviewViewHolder(
            RcPhotoPreviewLayoutBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: Any?) {
        holder as PhotoPreviewViewHolder
        data as RecycleBinRecord?
    }

    /**
     * The fragment's setImage skips any page whose image view still has a drawable. Without
     * nulling it here, a reused page would keep the previous photo and never load its own.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        if (holder is PhotoPreviewViewHolder) {
            val imageView = holder.binding.rcPreviewImage
            imageView.setImageDrawable(null)  // 清除图片资源
            Glide.with(imageView.context).clear(imageView)
        }
    }

    companion object {
        /**
         * The fragment passes this to the constructor, so items are compared by
         * q3.RecordDiffCallback.
         */
        val DIFF_CALLBACK = q3.RecordDiffCallback
    }
}
