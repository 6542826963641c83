package app.fileselection.adapter

import androidx.recyclerview.widget.DiffUtil
import app.photo.FolderInfo

/**
 * The picker's folders, branch 6 of the merged app.adapter.DiffCallback: a changed isClick is the
 * folder's only change and is sent alone as the payload.
 */
class FolderInfoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as FolderInfo
        newItem as FolderInfo
        // Items are matched by type only, so folders sharing a type are interchangeable to
        // DiffUtil.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as FolderInfo
        newItem as FolderInfo
        return oldItem.isClick == newItem.isClick
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as FolderInfo
        newItem as FolderInfo
        return if (oldItem.isClick == newItem.isClick) {
            null
        } else {
            newItem.isClick
        }
    }
}
