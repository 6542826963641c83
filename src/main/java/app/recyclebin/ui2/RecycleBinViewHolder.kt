/*
 * Shows one recycle bin entry: its preview image, an optional video duration, the name, a readable
 * size, the recycle time and a selection marker. bind fills the views from a DataRecycleBin and
 * stores the record id that the debounced tap reads later. The adapter also calls updateSelection
 * by itself when it receives a selection payload.
 */
package app.recyclebin.ui2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.preview2.loadPreview
import app.recycle.DataRecycleBin
import app.util.PlaceholderUtil
import com.bumptech.glide.dp2px
import com.me.mod_notepad.preview.ItemLongClickListener
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_recycle_bin.databinding.RvRecycleBinItemLayoutBinding
import com.almevio.glide.R
import outline.RoundedOutlineProvider

class RecycleBinViewHolder(
    private val adapter: RecycleBinAdapter,
    private val binding: RvRecycleBinItemLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {


    var recordId: Long? = null

    init {
        // Debounces taps by 200 ms so a double tap does not fire the click action twice.
        // Branch 15 of app.browser.action.ClickAction: a tap goes to the adapter's second listener
        // with the record id; items without an id are ignored.
        ViewHelper.setDebouncedClick(binding.root, 200) { recordId?.let { id -> adapter.longClickListener?.invoke(id) } }
        binding.root.setOnLongClickListener(
            ItemLongClickListener(
                1,
                this, adapter
            )
        )
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DataRecycleBin) {
        recordId = item.recordId
        binding.apply {
            // The view's current width and height are passed, and both are 0 if the view has not
            // been laid out yet.
            rvImage.loadPreview(item.previewPosition, rvImage.width, rvImage.height, R.mipmap.default_img)
            // A positive radius clips the image to a rounded outline; otherwise clipping is turned
            // off so a reused view loses its rounding.
            8f.dp2px.takeIf { it > 0 }?.let { radius ->
                rvImage.outlineProvider = RoundedOutlineProvider(radius, 1)
                rvImage.clipToOutline = true
            } ?: run { rvImage.clipToOutline = false }


            // View mode 1 shows the duration label, view mode 2 hides it
            if (item.videoTime == null) ViewHelper.hide(rvDisplayTime)
            // If viewMode is anything other than 1 or 2, including null, the label keeps the
            // visibility and text it had from an earlier bind.
            item.videoTime?.toLong()?.let { time ->
                when (adapter.viewMode) {
                    1 -> {
                        ViewHelper.show(rvDisplayTime)
                        rvDisplayTime.text = PlaceholderUtil.formatDuration(time)
                        8f.dp2px.takeIf { it > 0 }?.let { radius ->
                            rvDisplayTime.outlineProvider = RoundedOutlineProvider(radius, 1)
                            rvDisplayTime.clipToOutline = true
                        } ?: run { rvDisplayTime.clipToOutline = false }
                    }

                    2 -> {
                        ViewHelper.hide(rvDisplayTime)
                    }
                }
            }

            rvFileName.text = item.oldName

            // A null fileSize leaves the label empty, and a size of zero or less shows 0B.
            rvFileSize.text = item.fileSize?.let { size ->
                val fSize = size.toLong()
                if (fSize <= 0) return@let "0B"
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                // The power of 1024 picks the unit. For 1536 bytes the log ratio is 1.06, which
                // truncates to 1, and 1536 / 1024 = 1.5, so the label shows 1.50 KB.
                val digitGroups = (Math.log10(fSize.toDouble()) / Math.log10(1024.0)).toInt()
                val value = fSize / Math.pow(1024.0, digitGroups.toDouble())
                // String.format uses the default locale, so the decimal separator may be a comma.
                String.format("%.2f %s", value, units[digitGroups])
            }

            rvRecycleTime.text = "${item.displayTime}"
            updateSelection(item.isMark)
        }
    }

    /**
     * Mark 0 hides the marker, 1 and 2 show the two selection icons, and any other value or null
     * leaves the marker as it is.
     */
    fun updateSelection(mark: Int?) {
        binding.rvImageSelection.apply {
            when (mark) {
                0 -> {
                    ViewHelper.hide(this)
                }

                1 -> {
                    ViewHelper.show(this)
                    setImageResource(com.almevio.framework.R.drawable.ic_selection_click)
                }

                2 -> {
                    ViewHelper.show(this)
                    setImageResource(com.almevio.framework.R.drawable.ic_selection_not_click)
                }

                else -> {}
            }
        }
    }
}
