package selection

import app.fileselection.adapter.FileGridAdapter
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import fileselection.video.callbacks.FolderButtonAction

/**
 * The photo picker's branches 19 and 20 of the merged app.browser.action.ClickAction. 19: the
 * preview list follows the photos of the folder; 20: the folder button offers the hidden folders
 * as the photos' target (FolderButtonAction).
 */
class ClickAction(
    private val action: Int,
    private val target: Any,
    private val activity: PhotoSelectionActivity
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (action) {
            19 -> {
                val list = event as List<*>
                (target as FileGridAdapter).submitList(list)
                activity.binding.textAllNumber.text = list.size.toString()
            }
            else -> FolderButtonAction(target, activity)(event)
        }
    }
}
