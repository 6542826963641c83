/*
 * Binds one record into a grid cell with a preview, a rounded duration badge and a selection
 * marker; it is the grid counterpart of the list row holder. Clicks report the last bound record
 * to the adapter's listeners. The marker state comes from markOf on a full bind, or from
 * changeSelection on payload updates.
 */
package hidevideo.list

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.preview2.loadPreview
import app.recyclebin.RecycleBinRecord
import outline.RoundedOutlineProvider
import app.util.PlaceholderUtil
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.databinding.RcGridHideListItemLayoutBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R

@SuppressLint("ClickableViewAccessibility")
class SelectionHost(
    val adapter: SelectionItemHolder,
    val binding: RcGridHideListItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Updated on each bind, so the listeners set up once in init see the current record.
     */
    var item: RecycleBinRecord? = null

    init {

        binding.root.setOnLongClickListener { adapter.longClickListener?.invoke(item); true }
        binding.root.setOnClickListener { adapter.clickListener?.invoke(item) }
    }

    fun bind(item: RecycleBinRecord) {
        this.item = item
        binding.gridLayoutImg.let { imageView ->
            val path = item.previewPosition
            // For this marker path, the error drawable is shown and the let block returns without
            // loading.
            if (path == "bitmap_get_Error") {
                imageView.setImageResource(R.drawable.ic_def_error_lisst)
                return@let
            }
            imageView.loadPreview(
                item.previewPosition,
                imageView.width,
                imageView.height,
                R.drawable.ic_def_error_lisst
            )
        }

        val duration = item.videoTime
        if (duration == null || duration == 0L) {
            ViewHelper.hide(binding.tiemText)
        } else {
            binding.tiemText.setText(PlaceholderUtil.formatDuration(duration))
        }
        binding.tiemText.apply {
            val radiusX = 3f.dp2px
            // The radius is 3 dp in pixels, and the outline clip is only enabled when it is
            // positive.
            if (radiusX > 0) {
                outlineProvider = RoundedOutlineProvider(radiusX, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }
        changeSelection(adapter.markOf(item))
    }

    fun changeSelection(selection: Int?) {
        // Uses the same values as markOf: 1 is chosen, -1 is not chosen, and null or 0 hides the
        // marker; other values change nothing.
        when (selection) {
            null, 0 -> binding.onClick.visibility = View.GONE
            1 -> {
                ViewHelper.show(binding.onClick)
                binding.onClick.setImageResource(R.drawable.ic_system_folder_click)
            }

            -1 -> {
                ViewHelper.show(binding.onClick)
                binding.onClick.setImageResource(R.drawable.ic_selection_not_click)
            }
        }
    }
}
