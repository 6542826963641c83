/*
 * Shows paged NotepadInfo rows in NotepadViewHolder. A bind with an Int payload only updates the
 * selection icon. A bind with no payload refills the whole row. The two callbacks set by
 * NotepadActivity are read by each holder when a row is long-pressed or tapped.
 */
package com.me.mod_notepad.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.databinding.RcNotepadLayoutBinding

class NotepadAdapter(diffCallback: DiffUtil.ItemCallback<NotepadInfo>) :
    PagingDataAdapter<NotepadInfo, RecyclerView.ViewHolder>(diffCallback) {

    //点击事件
    var onItemClick: (Long) -> Unit = {}
    var onSelectionChanged: ActivityEventHandler? = null

    companion object {
        /**
         * One NotepadDiffCallback instance is shared by every adapter built with it.
         */
        val DIFF_CALLBACK = NotepadDiffCallback()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that have not loaded yet; the holder then keeps
        // whatever it showed before.
        if (item != null) (holder as NotepadViewHolder).bind(item)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val h = holder as NotepadViewHolder
        if (payloads.isNotEmpty()) {
            // Only the first payload counts, and a non-Int payload returns without any rebind; for
            // example, payload 2 calls updateSelection(2) and leaves the text alone.
            val state = payloads.first() as? Int ?: return
            h.updateSelection(state)
        } else {
            val item = getItem(position) ?: return
            h.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RcNotepadLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets this adapter so its click listeners can reach onItemClick and
        // onSelectionChanged.
        return NotepadViewHolder(this, binding)
    }
}
