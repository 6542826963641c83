/*
 * Builds a centered, full-width, cancelable dialog that shows six facts about a recycle-bin
 * record: name, type, creation date, size, old path and current path. All the work happens in the
 * constructor. It inflates the layout, applies rounded clipping, then gives each of six included
 * row bindings the title and the formatted value at the same index.
 */
package app.fileinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.DialogFileInfoItemLayoutBinding
import com.me.mod_hidevideo.databinding.DialogFileInfoLayoutBinding
import com.me.mod_notepad.preview.ViewHelper
import app.recyclebin.RecycleBinRecord
import outline.RoundedOutlineProvider
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileInfoDialog(
    activity: FragmentActivity,
    info: RecycleBinRecord
) : BaseDialog(activity) {

    init {
        val binding = DialogFileInfoLayoutBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        setPosition(DialogPosition.CENTER)
        val width = WindowManager.LayoutParams.MATCH_PARENT
        setWidth(width)
        val height1 = WindowManager.LayoutParams.WRAP_CONTENT
        setHeight(height1)
        setGravity(Gravity.CENTER)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Clip the dialog content to rounded corners
        val root = binding.root
        // Clipping is turned on only for a positive radius, and otherwise the root keeps square
        // corners.
        val cornerRadius = 5F.dp2px
        if (cornerRadius > 0) {
            root.outlineProvider = RoundedOutlineProvider(cornerRadius, 1)
            root.clipToOutline = true
        } else {
            root.clipToOutline = false
        }

        // The loop pairs rows, titles and values by index, so all three lists must keep the same
        // order and six entries each.
        val layoutList: List<DialogFileInfoItemLayoutBinding> = listOf(
            binding.includedLayout1,
            binding.includedLayout2,
            binding.includedLayout3,
            binding.includedLayout4,
            binding.includedLayout5,
            binding.includedLayout6,
        )

        val titles: List<String> = listOf(
            ViewHelper.getString(R.string.file_info_name),
            ViewHelper.getString(R.string.file_info_type),
            ViewHelper.getString(R.string.file_info_create_date),
            ViewHelper.getString(R.string.file_info_size),
            ViewHelper.getString(R.string.file_info_old_path),
            ViewHelper.getString(R.string.file_info_now_path),
        )

        val oldName = info.oldName.toString()
        val fileType = info.fileType.toString()
        // A null time falls back to 0 ms, and the pattern does not zero-pad month or day.
        val creationDate = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date(info.time ?: 0L))
        val sizeInBytes = info.fileSize ?: 0L
        // Zero, negative or null sizes print as 0B, which also keeps log10 from getting a zero or
        // negative input.
        val fileSize = if (sizeInBytes <= 0L) {
            "0B"
        } else {
            // Scale the byte count to the largest fitting unit
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val size = sizeInBytes.toDouble()
            // The index is the floor of the log base 1024, so 1536 bytes gives about 1.06 and
            // index 1, which prints 1.50 KB.
            val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
            // String.format uses the default locale, so the decimal separator can differ.
            String.format("%.2f %s", size / Math.pow(1024.0, unitIndex.toDouble()), units[unitIndex])
        }
        val oldPath = info.oldPositionPath.toString()
        val nowPath = info.nowPosition.toString()

        val values: List<String> = listOf(
            oldName,
            fileType,
            creationDate,
            fileSize,
            oldPath,
            nowPath
        )

        // The lambda's binding shadows the dialog binding and refers to one row.
        layoutList.forEachIndexed { index, binding ->
            binding.textInfoName.text = titles[index]
            binding.textInfo.text = values[index]
        }
    }
}
