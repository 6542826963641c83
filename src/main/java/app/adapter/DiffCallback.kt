package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.browser.web.TabViewState
import app.photo.FileInfo
import app.photo.FolderInfo
import app.recycle.DataRecycleBin
import app.recyclebin.RecycleBinRecord
import app.filedata.MediaListChangePayLoadInfo
import appinfo.MyApplicationInfo
import browser.BookmarkItem
import com.me.lib_room.entity.NotepadInfo
import download.StateItem
import entries.ListEntry
import flag.ItemFlag
import app.launcher.LauncherDiffCallback
import app.disguise.IconDiffCallback
import app.disguise.IconList
import app.launcher.LauncherInfo
import media.FolderItem
import media.SelectFileMedia
import preview.PreviewInfo
import previewmedia.MediaItem
import ui.folder.AdapterChangeViewData

/**
 * One callback serves many lists; viewType picks which item class both arguments are cast to, so a
 * mismatched viewType throws ClassCastException on the first diff.
 */
class DiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (viewType) {
            0 -> {
                val oldItems = oldItem as BookmarkItem
                val newItems = newItem as BookmarkItem
                return oldItems == newItems
            }

            1 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                return oldItem.id == newItem.id
            }
            2 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                return oldItem.id == newItem.id
            }
            3 -> {
                oldItem as NotepadInfo
                newItem as NotepadInfo
                return oldItem.recordId == newItem.recordId
            }
            4 -> {
                oldItem as DataRecycleBin
                newItem as DataRecycleBin
                return oldItem.recordId == newItem.recordId
            }
            5 -> return IconDiffCallback().areItemsTheSame(oldItem as IconList, newItem as IconList)
            6 -> {
                oldItem as FolderInfo
                newItem as FolderInfo
                // Items are matched by type only, so folders sharing a type are interchangeable to
                // DiffUtil.
                return oldItem.type == newItem.type
            }
            7 -> {
                oldItem as FileInfo
                newItem as FileInfo
                return oldItem.uri == newItem.uri
            }

            8 -> {
                oldItem as PreviewInfo
                newItem as PreviewInfo
                return oldItem.uri == newItem.uri
            }
            9 -> {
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

            16 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                // Matching on either id or time treats two records as the same item when only
                // their time matches, so DiffUtil will update rather than move or re-insert them.
                return oldItem.id == newItem.id || oldItem.time == newItem.time
            }
            17 -> {
                oldItem as MyApplicationInfo
                newItem as MyApplicationInfo
                // Both applicationName and time must match; an entry whose time changes is treated
                // as removed and re-added, not updated.
                return oldItem.applicationName == newItem.applicationName && oldItem.time == newItem.time
            }

            else -> {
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

            1 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                // Same check as areItemsTheSame, so matched rows are never reported as changed.
                return oldItem.id == newItem.id
            }
            2 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                return oldItem.id == newItem.id
            }

            3 -> {
                oldItem as NotepadInfo
                newItem as NotepadInfo
                return oldItem.title == newItem.title && oldItem.content == newItem.content && oldItem.isMark == newItem.isMark
            }
            4 -> {
                oldItem as DataRecycleBin
                newItem as DataRecycleBin
                return oldItem.isMark == newItem.isMark
            }
            5 -> return IconDiffCallback().areContentsTheSame(oldItem as IconList, newItem as IconList)

            6 -> {
                oldItem as FolderInfo
                newItem as FolderInfo
                return oldItem.isClick == newItem.isClick
            }
            7 -> {
                oldItem as FileInfo
                newItem as FileInfo
                return oldItem.isClick == newItem.isClick
            }
            8 -> {
                oldItem as PreviewInfo
                newItem as PreviewInfo
                // Same as the identity check, so a matched preview never rebinds.
                return oldItem.uri == newItem.uri
            }

            9 -> {
                oldItem as TabViewState
                newItem as TabViewState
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
                return newItem.state == oldItem.state
            }
            12 -> {
                oldItem as SelectFileMedia
                newItem as SelectFileMedia
                return oldItem.pos == newItem.pos
            }

            13 -> {
                oldItem as MediaItem
                newItem as MediaItem
                // Comparing id again means content is always the same once areItemsTheSame
                // matched, so these rows never rebind from a diff.
                return oldItem.id == newItem.id
            }

            14 -> {
                oldItem as FolderItem
                newItem as FolderItem
                return oldItem.folderId == newItem.folderId
            }

            15 -> return LauncherDiffCallback().areContentsTheSame(oldItem, newItem)

            16 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                return oldItem.oldName == newItem.oldName && oldItem.isMark == newItem.isMark
            }

            17 -> {
                oldItem as MyApplicationInfo
                newItem as MyApplicationInfo
                return oldItem.position == newItem.position && oldItem.itemNumber == newItem.itemNumber
            }

            else -> {
                oldItem as ListEntry
                newItem as ListEntry
                // Content is judged by id while identity is by name: a renamed entry counts as a
                // different item, an entry with a new id counts as changed.
                return oldItem.id == newItem.id
            }
        }
    }

    /**
     * 用于局部刷新的payload
     *           oldItem：旧数据
     *           newItem:新数据
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        when (viewType) {
            16 -> {
                oldItem as RecycleBinRecord
                newItem as RecycleBinRecord
                // A payload is always returned for this type, even when neither field changed;
                // both fields start null so the binder can tell which one is set.
                val payloadInfo = MediaListChangePayLoadInfo()
                payloadInfo.name = null
                payloadInfo.selection = null

                //如果itemName发生了变化
                if (oldItem.oldName != newItem.oldName) {
                    payloadInfo.name = newItem.oldName
                } else if (oldItem.isMark != newItem.isMark) {
                    payloadInfo.selection = newItem.isMark
                }
                return payloadInfo
            }
            3 -> {
                oldItem as NotepadInfo
                newItem as NotepadInfo
                // The payload is the bare new isMark Boolean; a title or content change with an
                // unchanged mark returns null and rebinds fully.
                return if (oldItem.isMark == newItem.isMark) {
                    null
                } else {
                    newItem.isMark
                }
            }
            4 -> {
                oldItem as DataRecycleBin
                newItem as DataRecycleBin
                return if (oldItem.isMark == newItem.isMark) {
                    null
                } else {
                    newItem.isMark
                }
            }
            5 -> return IconDiffCallback().getChangePayload(oldItem as IconList, newItem as IconList)
            6 -> {
                oldItem as FolderInfo
                newItem as FolderInfo
                return if (oldItem.isClick == newItem.isClick) {
                    null
                } else {
                    newItem.isClick
                }
            }
            7 -> {
                oldItem as FileInfo
                newItem as FileInfo
                return if (oldItem.isClick == newItem.isClick) {
                    null
                } else {
                    newItem.isClick
                }
            }
            17 -> {
                oldItem as MyApplicationInfo
                newItem as MyApplicationInfo
                // A position change takes priority and returns the new position alone; the item
                // count is only sent, with appName, when position is unchanged.
                return if (oldItem.position == newItem.position) {
                    if (oldItem.itemNumber == newItem.itemNumber) {
                        null
                    } else {
                        AdapterChangeViewData(newItem.appName,newItem.itemNumber)
                    }
                } else {
                    newItem.position
                }
            }
            12 -> {
                oldItem as SelectFileMedia
                newItem as SelectFileMedia
                return if (oldItem.pos == newItem.pos) {
                    null
                } else {
                    newItem.pos
                }
            }
            14 -> {
                oldItem as FolderItem
                newItem as FolderItem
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
