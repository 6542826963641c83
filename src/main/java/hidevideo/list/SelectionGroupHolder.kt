/*
 * Binds one hidden-video record into a list row: preview image, name, duration badge, date, time,
 * file size and a selection marker. Taps and long presses go to the adapter's listeners with the
 * record last bound. The marker state comes from the adapter's markOf on a full bind, and from
 * changeSelection when the adapter sends a partial payload update.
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
import com.me.mod_hidevideo.databinding.RcHideListItemLayoutBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

@SuppressLint("ClickableViewAccessibility")
class SelectionGroupHolder(
    val adapter: SelectionItemHolder,
    val binding: RcHideListItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind. The click listeners read it at tap time, so they report the record this
     * recycled row shows now, or null before the first bind.
     */
    var item: RecycleBinRecord? = null

    init {
        binding.root.setOnLongClickListener { adapter.longClickListener?.invoke(item); true }
        binding.root.setOnClickListener { adapter.clickListener?.invoke(item) }
    }

    fun changeSelection(selection: Int?) {
        // 1 shows the chosen icon, -1 the not-chosen icon, and null or 0 hides the marker; any
        // other value leaves the marker as it was.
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

    fun changeName(name: String?) {
        binding.textHideList.text = name
    }

    fun bind(item: RecycleBinRecord) {
        this.item = item
        // When oldName is null, the text view is not touched.
        item.oldName?.let { binding.textHideList.setText(it) }

        binding.imgPreview.let { imageView ->
            val path = item.previewPosition
            // For this marker path, loading is skipped and the error drawable is shown directly.
            if (path == "bitmap_get_Error") {
                imageView.setImageResource(R.drawable.ic_def_error_lisst)
                return@let
            }
            imageView.loadPreview(
                path,
                imageView.width,
                imageView.height,
                R.drawable.ic_def_error_lisst
            )
        }
        val duration = item.videoTime
        if (duration == null || duration == 0L) {
            ViewHelper.hide(binding.timeVideoUration)
        } else {
            binding.timeVideoUration.setText(PlaceholderUtil.formatDuration(duration))
        }
        binding.timeVideoUration.apply {
            val radiusX = 3f.dp2px
            // This is 3 dp converted to pixels, and clipping to the rounded outline is only turned
            // on for a positive radius.
            if (radiusX > 0) {
                outlineProvider = RoundedOutlineProvider(radiusX, 1)
                clipToOutline = true
            } else {
                clipToOutline = false
            }
        }

        // time is read as epoch milliseconds and formatted in the default locale; a null time sets
        // null text.
        binding.timeMonthDay.text = item.time?.let {
            SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(it.toLong()))
        }
        binding.timeHourMinute.text = item.time?.let {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it.toLong()))
        }
        // Human-readable size using 1024-based units
        binding.dateMB.text = item.fileSize?.let { size ->
            if (size <= 0L) {
                "0B"
            } else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // Counts the 1024 steps in the size. For example, 1536 bytes gives a log ratio of
                // about 1.06, which truncates to 1, so 1536/1024 prints as "1.50 KB".
                val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
                String.format("%.2f %s", size.toDouble() / 1024.0.pow(digitGroups), units[digitGroups])
            }
        }
        // Done last so the marker follows the adapter's current choice rather than the recycled
        // row's earlier state.
        changeSelection(adapter.markOf(item))
    }
}
