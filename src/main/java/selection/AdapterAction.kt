/*
 * Handles row clicks in the photo picker, branching on the action code given at construction: 0
 * serves the folder list, and any other code serves the photo grid.
 */
package selection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.fileselection.adapter.PhotoAdapter
import app.photo.FolderClickInfo
import app.photo.FolderInfo
import app.photo.SelectedFilesEmitter
import app.selection.ItemClickLambda
import base.BaseListAdapter
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import kotlinx.coroutines.launch

/**
 * Row clicks: 0 on the folder list shows that folder's photos, 1 on the grid ticks or unticks a
 * photo.
 */
class AdapterAction(
    private val activity: PhotoSelectionActivity,
    private val action: Int
) : (BaseListAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val viewModel = activity.viewModel
        when (action) {
            // The folder is recorded as the latest click and becomes the current folder.
            // scrollPosition goes to 0, the closed-list value of OnClickAction's folder-title
            // toggle. Then the selected files reload in the activity's lifecycle scope.
            0 -> {
                val folder = adapter.getItem(position) as FolderInfo
                viewModel.recentItems.addFirst(FolderClickInfo(folder.type, 1))
                viewModel.currentFolderNameState.value = folder.type
                viewModel.scrollPosition.value = 0
                activity.lifecycleScope.launch { SelectedFilesEmitter(viewModel).run() }
            }
            else -> activity.lifecycleScope.launch {
                ItemClickLambda(activity, adapter as PhotoAdapter, position).invoke()
            }
        }
    }
}
