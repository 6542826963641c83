package app.selection

import app.fileselection.adapter.FileGridAdapter
import app.fileselection.adapter.FileGridSubmitCollector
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
        // Suspends as long as selectionFlow keeps emitting. Each value replaces the adapter's list.
        viewModel.selectionFlow.collect(FileGridSubmitCollector(adapter))
    }
}
