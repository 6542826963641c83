/*
 * Toggles the clicked item's selection. A URI that has never been seen or was deselected is
 * offered to the file repository and marked 1. A selected URI is removed and marked -1. The view
 * model then re-emits its items and starts its background work.
 */
package app.selection

import app.fileselection.adapter.PhotoAdapter
import app.photo.FolderViewModel
import app.ui.DebugLog
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * 列表项单击逻辑
 */
class ItemClickLambda(private val activity: PhotoSelectionActivity, private val adapter: PhotoAdapter, private val position: Int) {
    /**
     * suspendLambda<() -> Unit>
     */
    suspend fun invoke(){
        val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
        viewModel.positions.apply {
            val currentItem = adapter.items[position]
            // Any other stored value matches neither branch, so both the map and the repository
            // are left unchanged.
            when (get(currentItem.uri)){
                null, -1 -> {
                    viewModel.fileRepository.offer(currentItem.uri.toString())
                    put(currentItem.uri, 1)
                }
                1 -> {
                    viewModel.fileRepository.remove(currentItem.uri.toString())
                    put(currentItem.uri, -1)
                }
            }
        }
        viewModel.emitItems()
        viewModel.runInBackground()
        DebugLog.logSecondary("native PhotoSelectionAdapter item click",activity.TAG)
    }
}
