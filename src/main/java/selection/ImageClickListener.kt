/*
 * Opens the photo preview from the grid's big-picture button by publishing the clicked position
 * and the preview screen state.
 */
package selection

import android.view.View
import base.BaseListAdapter
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * The grid's big-picture button: opens the preview at that photo.
 */
class ImageClickListener(
    private val activity: PhotoSelectionActivity,
    private val action: Int
) : (BaseListAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // selectedCount carries the clicked position here, not a count; the value 2 matches the
        // preview state in OnClickAction's screen states.
        activity.viewModel.selectedCount.value = position
        activity.viewModel.scrollPosition.value = 2
    }
}
