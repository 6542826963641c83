package app.selection

import app.photo.FolderViewModel
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * 调用视图模型的挂起任务
 */
class RefreshLambda(private val activity: PhotoSelectionActivity) {
    /**
     * suspendLambda<() -> Unit>
     */
    suspend fun invoke(){
        (activity.viewModel as FolderViewModel).runCatch()
    }
}
