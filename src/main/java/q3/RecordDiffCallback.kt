package q3

import androidx.recyclerview.widget.DiffUtil
import app.recyclebin.RecycleBinRecord

/**
 * Hidden-file records matched and compared by id: what app.adapter.DiffCallback kinds 1 and 2 do
 * (that class also serves lists of other areas and waits for them).
 */
object RecordDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as RecycleBinRecord).id == (newItem as RecycleBinRecord).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as RecycleBinRecord).id == (newItem as RecycleBinRecord).id
}
