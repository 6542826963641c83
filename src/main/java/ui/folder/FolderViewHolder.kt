/*
 * Fills one folder row with its name, item count, a preview image with rounded corners and a
 * selection mark. bindFolder does all of these, while bindPreview and updateSelectionState can
 * also run alone for partial updates. Both use the binding that the adapter assigns after
 * inflation.
 */
package ui.folder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.RcFolderListItemLayoutBinding
import com.me.mod_notepad.preview.ViewHelper
import outline.RoundedOutlineProvider
import app.preview2.loadPreview
import app.folder.FolderItem

class FolderViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    /**
     * Set by the adapter right after construction, so any bind before that throws.
     */
    lateinit var binding: RcFolderListItemLayoutBinding

    fun bindFolder(
        info: FolderItem
    ) {
        binding.rcFolderName.text = info.folderName
        bindPreview(
            AdapterChangeViewData(
                preViewPosition = info.preViewPosition,
                itemNumber = info.itemNumber
            )
        )
        updateSelectionState(info.isMark)
    }

    fun bindPreview(
        previewFile: AdapterChangeViewData
    ) {
        // A null count shows the text "null", because toString runs on the nullable Int.
        binding.rcFolderNumber.setText(previewFile.itemNumber.toString())
        val imageFull = binding.rcFolderImg
        val previewLocalPath = previewFile.preViewPosition
        // A null or empty path shows the empty-folder drawable instead of loading a preview.
        if (!previewLocalPath.isNullOrEmpty()) {
            imageFull.loadPreview(
                previewLocalPath,
                imageFull.getWidth(),
                imageFull.getHeight(),
                R.drawable.ic_def_video_empty_folder
            )
        } else {
            imageFull.setImageResource(R.drawable.ic_def_video_empty_folder)
        }
        val radius = 6.0f.dp2px
        imageFull?.let { targetView ->
            if (radius > 0) {
                targetView.outlineProvider = RoundedOutlineProvider(radius, 1)
                targetView.clipToOutline = true
            } else {
                targetView.clipToOutline = false
            }
        }
    }

    fun updateSelectionState(
        selectionState: Int
    ) {
        val onClick = binding.onClick
        // Selection codes: -1 shows the unselected mark, 1 shows the selected mark and 0 hides it.
        // Any other value leaves the mark as it was.
        when (selectionState) {
            -1 -> {
                ViewHelper.show(onClick)
                binding.onClick.setImageResource(com.almevio.framework.R.drawable.ic_selection_not_click)
            }

            1 -> {
                ViewHelper.show(onClick)
                binding.onClick.setImageResource(com.almevio.framework.R.drawable.ic_system_folder_click)
            }

            0 -> {

                // Does not reset the view, so a later -1 or 1 goes through ViewHelper.show first.
                binding.onClick.visibility = View.GONE
            }
        }
    }
}
