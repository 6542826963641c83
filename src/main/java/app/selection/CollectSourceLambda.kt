package app.selection

import androidx.paging.while__2
import app.fileselection.adapter.FileGridAdapter
import app.photo.FolderViewModel
import com.me.mod_fileselection.photo.PhotoSelectionActivity

/**
 * 收集视图模型中的流并交给适配器处理
 */
class CollectSourceLambda(private val activity: PhotoSelectionActivity, private val adapter: FileGridAdapter) {
    /**
     * suspendLambda<() -> Unit>
     */
    suspend operator fun invoke(){
        val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
        // Suspends as long as selectionFlow keeps emitting. Each value goes to the collector built
        // from adapter and 9.
        viewModel.selectionFlow.collect(while__2(adapter, 9))
    }
}
