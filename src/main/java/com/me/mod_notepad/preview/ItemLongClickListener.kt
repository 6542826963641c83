/*
 * Provides one long-click listener for several lists: index picks the branch, and receiver and
 * argument are cast to types that depend on that branch. Branch 0 passes a note row's noteId to
 * NotepadAdapter.onItemClick. Branch 1 passes a recycle-bin recordId, as a Long, to the adapter's
 * clickListener. Branch 2 forwards the position to FolderListAdapter.longListener. The remaining
 * branches pass the holder's item to the item holder's longClickListener.
 */
package com.me.mod_notepad.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.recyclebin.ui2.RecycleBinAdapter
import app.recyclebin.ui2.RecycleBinViewHolder
import ui.folder.FolderListAdapter
import hidevideo.list.SelectionGroupHolder
import hidevideo.list.SelectionHost
import hidevideo.list.SelectionItemHolder

/**
 * Callers must pass receiver and argument in the order their branch expects, or the cast throws
 * ClassCastException; branch 0 takes the adapter first, branch 1 takes the holder first.
 */
class ItemLongClickListener(
    val index: Int,
    val receiver: Any,
    val argument: Any
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (this.index) {
            0 -> {
                val adapter = this.receiver as NotepadAdapter
                val holder = argument as NotepadViewHolder
                adapter.onItemClick.invoke(holder.noteId)
                return true
            }

            1 -> {
                val holder = this.receiver as RecycleBinViewHolder
                val adapter = argument as RecycleBinAdapter
                val id = holder.recordId
                // With a null id or no listener, nothing is invoked, but the press still counts as
                // consumed.
                if (id != null) {
                    val clickListener = adapter.clickListener
                    if (clickListener != null) clickListener.invoke(id.toLong())
                }
                return true
            }

            2 -> {
                val holder = this.receiver as RecyclerView.ViewHolder
                val adapter = argument as FolderListAdapter
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, which a holder reports while unbound or being
                // removed; then, or when there is no listener, false leaves the press unconsumed.
                return if (position != -1) {
                    (adapter.longListener?.onItemLongClick(adapter, v, position)
                        ?: false)
                } else {
                    false
                }
            }

            3 -> {
                val groupHolder = this.receiver as SelectionHost
                val itemHolder = argument as SelectionItemHolder
                // Index 3 expects a SelectionHost, and every other index from 4 up, or any
                // negative index, falls through to the SelectionGroupHolder branch below.
                groupHolder.item?.let { record ->
                    itemHolder.longClickListener?.invoke(record)
                }
                return true
            }

            else -> {
                val groupHolder = this.receiver as SelectionGroupHolder
                val itemHolder = argument as SelectionItemHolder
                groupHolder.item?.let { record ->
                    itemHolder.longClickListener?.invoke(record)
                }
                return true
            }
        }
    }
}
