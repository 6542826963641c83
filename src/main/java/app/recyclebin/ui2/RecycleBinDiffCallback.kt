package app.recyclebin.ui2

import androidx.recyclerview.widget.DiffUtil
import app.recycle.DataRecycleBin

/**
 * The recycle bin's rows, branch 4 of the merged app.adapter.DiffCallback: the same record is the
 * same row, a changed mark is the row's only change and is sent alone as the payload.
 */
class RecycleBinDiffCallback : DiffUtil.ItemCallback<DataRecycleBin>() {
    override fun areItemsTheSame(oldItem: DataRecycleBin, newItem: DataRecycleBin): Boolean {
        return oldItem.recordId == newItem.recordId
    }

    override fun areContentsTheSame(oldItem: DataRecycleBin, newItem: DataRecycleBin): Boolean {
        return oldItem.isMark == newItem.isMark
    }

    override fun getChangePayload(oldItem: DataRecycleBin, newItem: DataRecycleBin): Any? {
        return if (oldItem.isMark == newItem.isMark) {
            null
        } else {
            newItem.isMark
        }
    }
}
