/*
 * Suspends while itemsFlow is collected, handing each emitted list to the adapter's submitList. It
 * returns only when the flow completes.
 */
package app.selection

import app.fileselection.adapter.PhotoAdapter
import app.photo.FolderViewModel
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * 图片选择状态观察逻辑
 */
class ObserveStateLambda(private val activity: PhotoSelectionActivity, private val adapter: PhotoAdapter) {
    /**
     * suspendLambda<() -> Unit>
     */
    suspend fun invoke(){
        val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
        viewModel.itemsFlow.collect { adapter.submitList(it) }
    }
}
