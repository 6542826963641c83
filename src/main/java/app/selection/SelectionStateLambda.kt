/*
 * Toggles select-all for the current label. The flag stored for that label in imageListState
 * decides the direction. If no flag is stored, the flag under folderName decides instead. Both
 * helpers run their job on the IO dispatcher, swap the preview icon and record the new flag.
 */
package app.selection

import app.photo.DeselectAllJob
import app.photo.FolderClickInfo
import app.photo.FolderViewModel
import app.photo.ScanResultSync
import app.ui.DebugLog
import com.me.mod_fileselection.databinding.ActivitySelectionBinding
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.almevio.framework.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 全选状态切换逻辑
 */
class SelectionStateLambda(private val activity: PhotoSelectionActivity){
    /**
     * suspendLambda<() -> Unit>
     */
    suspend fun invoke(){
        val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
        // If recentItems is empty, the safe call yields null and toString() turns it into the
        // string "null", which then serves as the key.
        val label:String = (viewModel.recentItems.firstOrNull() as FolderClickInfo?)?.type.toString()
        val boolean:Boolean? = viewModel.imageListState.value.get(label)
        if (boolean == true) {
            markUnselected(activity, label)
        } else if (boolean == false) {
            markSelected(activity, label)
        } else {
            // The result of this fallback is still recorded under label, not under folderName.
            val typeValue:Boolean? =viewModel.imageListState.value.get(viewModel.folderName)
            if (typeValue == true) {
                markUnselected(activity, label)
            } else {
                markSelected(activity, label)
            }
        }
        DebugLog.logSecondary("allSelection()",activity.TAG)
    }
    companion object {

        /**
         * suspendLambda<() -> Unit>
         */
        suspend fun markUnselected(activity: PhotoSelectionActivity, label: String){
            val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
            // Runs DeselectAllJob off the main thread and resumes only after it returns, so the
            // icon and the flag change after the job has finished.
            withContext(Dispatchers.IO) { DeselectAllJob(viewModel).run() }
            (activity.binding as ActivitySelectionBinding).imgPreviewClick.setImageResource(R.drawable.ic_selection_not_click)
            (viewModel.imageListState.value as HashMap<String, Boolean>).put(label,false)
        }

        /**
         * 收集(全选)
         */
        suspend fun markSelected(activity: PhotoSelectionActivity, label: String){
            val viewModel:FolderViewModel = activity.viewModel as FolderViewModel
            withContext(Dispatchers.IO) { ScanResultSync(viewModel).run() }
            (activity.binding as ActivitySelectionBinding).imgPreviewClick.setImageResource(R.drawable.ic_system_folder_click)
            (viewModel.imageListState.value as HashMap<String, Boolean>).put(label,true)
        }
    }
}
