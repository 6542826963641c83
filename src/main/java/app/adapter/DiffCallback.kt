/*
 * Provides one DiffUtil item callback for lists of any element type, choosing the comparison by
 * the viewType fixed at construction. areItemsTheSame, areContentsTheSame and getChangePayload
 * each switch on the same codes. Some codes hand the pair to a per-type callback, others compare a
 * key field inline, and unmatched codes treat the items as ListEntry. DiffUtil calls
 * areContentsTheSame only for pairs that areItemsTheSame matched, and getChangePayload only when
 * contents differ, so the three branches for one code must agree.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.browser.web.TabViewState
import app.fileselection.adapter.FileInfoDiffCallback
import app.fileselection.adapter.FolderInfoDiffCallback
import app.fileselection.adapter.PreviewInfoDiffCallback
import app.recycle.DataRecycleBin
import app.recyclebin.ui2.RecycleBinDiffCallback
import app.recyclebin.RecycleBinRecord
import browser.BookmarkItem
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.preview.NotepadDiffCallback
import download.StateItem
import entries.ListEntry
import hidevideo.list.HideListDiffCallback
import app.launcher.LauncherDiffCallback
import app.disguise.IconDiffCallback
import app.disguise.IconList
import media.FolderItem
import media.SelectFileMedia
import previewmedia.MediaItem
import q3.RecordDiffCallback
import ui.folder.FolderItemDiffCallback

/**
 * viewType must match the list's element type; otherwise the casts below throw ClassCastException
 * during diffing.
 */
class DiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (viewType) {
            0 -> {
                // Identity uses full equality here, so any changed field makes the bookmark a
                // removed item plus an inserted one rather than a changed row.
                val oldItems = oldItem as BookmarkItem
                val newItems = newItem as BookmarkItem
                return oldItems == newItems
            }

            // Codes 1 and 2 share the same record comparison and call it without creating an
            // instance, unlike most other delegating codes.
            1 -> return RecordDiffCallback.areItemsTheSame(oldItem, newItem)
            2 -> return RecordDiffCallback.areItemsTheSame(oldItem, newItem)
            3 -> return NotepadDiffCallback().areItemsTheSame(oldItem as NotepadInfo, newItem as NotepadInfo)
            4 -> return RecycleBinDiffCallback().areItemsTheSame(oldItem as DataRecycleBin, newItem as DataRecycleBin)
            5 -> return IconDiffCallback().areItemsTheSame(oldItem as IconList, newItem as IconList)
            6 -> return FolderInfoDiffCallback().areItemsTheSame(oldItem, newItem)
            7 -> return FileInfoDiffCallback().areItemsTheSame(oldItem, newItem)

            8 -> return PreviewInfoDiffCallback().areItemsTheSame(oldItem, newItem)
            9 -> {
                // These statement casts smart-cast both parameters, so id can be read directly
                // afterwards; codes 9 and 10 compare tabs identically.
                oldItem as TabViewState
                newItem as TabViewState
                return oldItem.id == newItem.id
            }

            10 -> {
                oldItem as TabViewState
                newItem as TabViewState
                return oldItem.id == newItem.id
            }
            11 -> {
                oldItem as StateItem
                newItem as StateItem
                // Download items are matched by key, so an item whose state changes keeps its row
                // and is rebound in place.
                return newItem.key == oldItem.key
            }
            12 -> {
                oldItem as SelectFileMedia
                newItem as SelectFileMedia
                return oldItem.id == newItem.id
            }

            13 -> {
                oldItem as MediaItem
                newItem as MediaItem
                return oldItem.id == newItem.id
            }

            14 -> {
                oldItem as FolderItem
                newItem as FolderItem
                return oldItem.key == newItem.key
            }

            15 -> return LauncherDiffCallback().areItemsTheSame(oldItem, newItem)

            16 -> return HideListDiffCallback().areItemsTheSame(oldItem as RecycleBinRecord, newItem as RecycleBinRecord)
            17 -> return FolderItemDiffCallback().areItemsTheSame(oldItem as app.folder.FolderItem, newItem as app.folder.FolderItem)

            else -> {
                // Unmatched codes, including any code added later without its own branch, fall
                // back to comparing ListEntry names.
                oldItem as ListEntry
                newItem as ListEntry
                return oldItem.name == newItem.name
            }
        }

    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (viewType) {
            0 -> {
                val oldItems = oldItem as BookmarkItem
                val newItems = newItem as BookmarkItem
                return oldItems == newItems
            }

            1 -> return RecordDiffCallback.areContentsTheSame(oldItem, newItem)
            2 -> return RecordDiffCallback.areContentsTheSame(oldItem, newItem)

            3 -> return NotepadDiffCallback().areContentsTheSame(oldItem as NotepadInfo, newItem as NotepadInfo)
            4 -> return RecycleBinDiffCallback().areContentsTheSame(oldItem as DataRecycleBin, newItem as DataRecycleBin)
            5 -> return IconDiffCallback().areContentsTheSame(oldItem as IconList, newItem as IconList)

            6 -> return FolderInfoDiffCallback().areContentsTheSame(oldItem, newItem)
            7 -> return FileInfoDiffCallback().areContentsTheSame(oldItem, newItem)
            8 -> return PreviewInfoDiffCallback().areContentsTheSame(oldItem, newItem)

            9 -> {
                oldItem as TabViewState
                newItem as TabViewState
                // Tabs with the same id are redrawn whenever any compared field differs, since the
                // whole objects are tested for equality.
                return oldItem == newItem
            }

            10 -> {
                oldItem as TabViewState
                newItem as TabViewState
                return oldItem == newItem
            }
            11 -> {
                oldItem as StateItem
                newItem as StateItem
                // Only state is compared, so changes to other download fields do not trigger a
                // rebind.
                return newItem.state == oldItem.state
            }
            12 -> {
                oldItem as SelectFileMedia
                newItem as SelectFileMedia
                // Identity is by id but content by pos. For example, a media item with id 7 that
                // moves from pos 2 to pos 4 is reported as changed, not moved.
                return oldItem.pos == newItem.pos
            }

            13 -> {
                oldItem as MediaItem
                newItem as MediaItem
                // Content uses the same id test as identity, so a matched media item is never
                // reported as changed.
                return oldItem.id == newItem.id
            }

            14 -> {
                oldItem as FolderItem
                newItem as FolderItem
                // Identity is by key and content by folderId, so a folder keeping its key but
                // getting a new folderId is treated as changed.
                return oldItem.folderId == newItem.folderId
            }

            15 -> return LauncherDiffCallback().areContentsTheSame(oldItem, newItem)

            16 -> return HideListDiffCallback().areContentsTheSame(oldItem as RecycleBinRecord, newItem as RecycleBinRecord)

            17 -> return FolderItemDiffCallback().areContentsTheSame(oldItem as app.folder.FolderItem, newItem as app.folder.FolderItem)

            else -> {
                oldItem as ListEntry
                newItem as ListEntry
                // Content is judged by equality while identity is by name: a renamed entry counts as a
                // different item, an entry with any changed field counts as changed.
                return oldItem == newItem
            }
        }
    }

    /**
     * 用于局部刷新的payload
     *           oldItem：旧数据
     *           newItem:新数据
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // Only the codes listed here produce payloads; a null result makes the adapter rebind the
        // row without payloads.
        when (viewType) {
            16 -> return HideListDiffCallback().getChangePayload(oldItem as RecycleBinRecord, newItem as RecycleBinRecord)
            3 -> return NotepadDiffCallback().getChangePayload(oldItem as NotepadInfo, newItem as NotepadInfo)
            4 -> return RecycleBinDiffCallback().getChangePayload(oldItem as DataRecycleBin, newItem as DataRecycleBin)
            5 -> return IconDiffCallback().getChangePayload(oldItem as IconList, newItem as IconList)
            6 -> return FolderInfoDiffCallback().getChangePayload(oldItem, newItem)
            7 -> return FileInfoDiffCallback().getChangePayload(oldItem, newItem)
            17 -> return FolderItemDiffCallback().getChangePayload(oldItem as app.folder.FolderItem, newItem as app.folder.FolderItem)
            12 -> {
                oldItem as SelectFileMedia
                newItem as SelectFileMedia
                // Because areContentsTheSame for code 12 already required pos to differ, DiffUtil
                // reaches the null branch only if this method is called directly. For example, pos
                // 3 becoming 5 yields the payload 5.
                return if (oldItem.pos == newItem.pos) {
                    null
                } else {
                    newItem.pos
                }
            }
            14 -> {
                oldItem as FolderItem
                newItem as FolderItem
                // The new folderId itself is the payload, so the bind code can update that one
                // value without a full rebind.
                return if (oldItem.folderId == newItem.folderId) {
                    null
                } else {
                    newItem.folderId
                }
            }

            else -> return super.getChangePayload(oldItem, newItem)
        }
    }
}
