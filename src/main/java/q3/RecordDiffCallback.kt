package q3

import androidx.recyclerview.widget.DiffUtil
import app.recyclebin.RecycleBinRecord

/**
 * Hidden-file records matched and compared by id, branches 1 and 2 of the merged
 * app.adapter.DiffCallback (that class also serves lists of other areas and waits for them).
 */
object RecordDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as RecycleBinRecord
        newItem as RecycleBinRecord
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as RecycleBinRecord
        newItem as RecycleBinRecord
        // Same check as areItemsTheSame, so matched rows are never reported as changed.
        return oldItem.id == newItem.id
    }
}
