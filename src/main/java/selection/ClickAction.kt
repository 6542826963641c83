package selection

import app.fileselection.adapter.FileGridAdapter
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * 19: the preview list follows the photos of the folder; 20: the folder button opens the folder
 * list once the hidden folders are known.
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
            else -> {
                if ((target as List<*>).isNotEmpty()) {
                    activity.viewModel.scrollPosition.value = 1
                }
            }
        }
    }
}
