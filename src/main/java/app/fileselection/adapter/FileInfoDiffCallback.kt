package app.fileselection.adapter

import androidx.recyclerview.widget.DiffUtil
import app.photo.FileInfo

/**
 * The picker's photos, branch 7 of the merged app.adapter.DiffCallback: photos match by uri, a
 * changed isClick is the photo's only change and is sent alone as the payload.
 */
class FileInfoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as FileInfo
        newItem as FileInfo
        return oldItem.uri == newItem.uri
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as FileInfo
        newItem as FileInfo
        return oldItem.isClick == newItem.isClick
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as FileInfo
        newItem as FileInfo
        return if (oldItem.isClick == newItem.isClick) {
            null
        } else {
            newItem.isClick
        }
    }
}
