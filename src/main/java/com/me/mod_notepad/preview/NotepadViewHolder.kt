/*
 * Binds one note row: title, content, a formatted time, and a selection icon driven by isMark. The
 * constructor wires a long press through ItemLongClickListener branch 0 and a debounced tap to
 * adapter.onSelectionChanged, and both send the current noteId. updateSelection is also called on
 * its own for payload-only rebinds.
 */
package com.me.mod_notepad.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.dp2px
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.databinding.RcNotepadLayoutBinding
import com.almevio.framework.R
import outline.RoundedOutlineProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

 class NotepadViewHolder (
    adapter: NotepadAdapter,
    val binding: RcNotepadLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val holder = this
        // Branch 0 of ItemLongClickListener casts this adapter and this holder and calls
        // onItemClick with noteId.
        binding.root.setOnLongClickListener(
            ItemLongClickListener(
                0, adapter,
                this
            )
        )

        // 50 ms debounce on a row tap. Branch 12 of app.browser.action.ClickAction, which cannot
        // be built until the browser classes it also serves are: a tap goes to onSelectionChanged.
        ViewHelper.setDebouncedClick(binding.root, 50) {
            // noteId is read when the tap happens, so it reflects the most recent bind; a null
            // handler makes the tap do nothing.
            adapter.onSelectionChanged?.invoke(holder.noteId)
        }
        //背景
        binding.layoutNotepadCard.let { view ->
            val radiusPx = 10f.dp2px
            if (radiusPx > 0) {
                view.outlineProvider = RoundedOutlineProvider(radiusPx, 1)
                view.clipToOutline = true
            } else {
                view.clipToOutline = false
            }
        }

    }

    /**
     * Stays 0 until the first bind.
     */
    var noteId: Long = 0

    fun bind(note: NotepadInfo) {
        this.noteId = note.recordId
        binding.textTitle.text = note.title
        binding.textContent.text = note.content
        // Prints month/day/year with a 12-hour clock and AM/PM marker in the device's default
        // locale; a new formatter is built on each bind.
        val formatter = SimpleDateFormat("M/d/yyyy h:mm a", Locale.getDefault())
        binding.textTime.text = formatter.format(Date(note.time))
        updateSelection(note.isMark)
    }

    fun updateSelection(select: Int) {
        val img = binding.imgSelection
        // 0 hides the icon, 1 and 2 show it with different drawables, and any other value leaves
        // it unchanged; show is called only when the icon is GONE, so any other hidden state is
        // kept.
        when (select) {
            0 -> {
                ViewHelper.hide(img)
            }

            1 -> {
                if (img.visibility == View.GONE) {
                    ViewHelper.show(img)
                }
                img.setBackgroundResource(R.drawable.ic_selection_click)
            }

            2 -> {
                if (img.visibility == View.GONE) {
                    ViewHelper.show(img)
                }
                img.setBackgroundResource(R.drawable.ic_selection_not_click)
            }
        }
    }

}
