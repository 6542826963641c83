package ui.folder

import androidx.recyclerview.widget.DiffUtil
import app.folder.FolderItem

/**
 * The hidden folders' list, branch 17 of the merged app.adapter.DiffCallback, whose item
 * (MyApplicationInfo there) is the folder row: its applicationName is the folderName, its time the
 * sortTime, its position the mark, its appName the preview.
 */
class FolderItemDiffCallback : DiffUtil.ItemCallback<FolderItem>() {
    override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem): Boolean {
        // Both folderName and sortTime must match; an entry whose time changes is treated
        // as removed and re-added, not updated.
        return oldItem.folderName == newItem.folderName && oldItem.sortTime == newItem.sortTime
    }

    override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem): Boolean {
        return oldItem.isMark == newItem.isMark && oldItem.itemNumber == newItem.itemNumber
    }

    override fun getChangePayload(oldItem: FolderItem, newItem: FolderItem): Any? {
        // A mark change takes priority and returns the new mark alone; the item count is only
        // sent, with the preview, when the mark is unchanged.
        return if (oldItem.isMark == newItem.isMark) {
            if (oldItem.itemNumber == newItem.itemNumber) {
                null
            } else {
                AdapterChangeViewData(newItem.preViewPosition,newItem.itemNumber)
            }
        } else {
            newItem.isMark
        }
    }
}
