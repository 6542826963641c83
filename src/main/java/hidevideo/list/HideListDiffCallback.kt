package hidevideo.list

import androidx.recyclerview.widget.DiffUtil
import app.filedata.MediaListChangePayLoadInfo
import app.recyclebin.RecycleBinRecord

/**
 * The hidden files' list, branch 16 of the merged app.adapter.DiffCallback: a changed name or mark
 * is sent as a [MediaListChangePayLoadInfo] holding only what changed.
 */
class HideListDiffCallback : DiffUtil.ItemCallback<RecycleBinRecord>() {
    override fun areItemsTheSame(oldItem: RecycleBinRecord, newItem: RecycleBinRecord): Boolean {
        // Matching on both id and time keeps two records apart when only their time
        // matches, so DiffUtil can move or re-insert them as needed.
        return oldItem.id == newItem.id && oldItem.time == newItem.time
    }

    override fun areContentsTheSame(oldItem: RecycleBinRecord, newItem: RecycleBinRecord): Boolean {
        return oldItem.oldName == newItem.oldName && oldItem.isMark == newItem.isMark
    }

    /**
     * 用于局部刷新的payload
     *           oldItem：旧数据
     *           newItem:新数据
     */
    override fun getChangePayload(oldItem: RecycleBinRecord, newItem: RecycleBinRecord): Any? {
        // A payload is always returned for this type, even when neither field changed;
        // both fields start null so the binder can tell which one is set.
        val payloadInfo = MediaListChangePayLoadInfo(null, null)

        //如果itemName发生了变化
        if (oldItem.oldName != newItem.oldName) {
            payloadInfo.name = newItem.oldName
        }
        if (oldItem.isMark != newItem.isMark) {
            payloadInfo.selection = newItem.isMark
        }
        return payloadInfo
    }
}
