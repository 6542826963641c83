package selection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.folder.AllFolderNameProvider
import app.preview.ActivityUtils2
import app.selection.SelectionStateLambda
import app.ui.DebugLog
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.publicstring.folder.FolderName
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_notepad.preview.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo picker's click and observer callbacks, one per action code; the event's type depends
 * on the code.
 */
class OnClickAction(
    private val activity: PhotoSelectionActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        val viewModel = activity.viewModel
        val binding = activity.binding
        when (action) {
            // 全选: toggles every photo of the current folder
            0 -> activity.lifecycleScope.launch { SelectionStateLambda(activity).invoke() }
            // The number of picked photos
            1 -> binding.selectionNumber.text = (event as Int).toString()
            // 1 while the gallery loads: the grid keeps its space but is not shown
            2 -> binding.rcFile.visibility = if (event == 1) View.INVISIBLE else View.VISIBLE
            3 -> {
                // With nothing picked this returns without finishing.
                if (viewModel.fileRepository.isEmpty()) return
                viewModel.selectedIndex.value = 1
                // Results come from the "all photos" folder, in its order, for every picked uri.
                val results = viewModel.queue.peek()?.firstOrNull { it.name == viewModel.folderName }
                    ?.imageInfo?.filter { viewModel.fileRepository.contains(it.uri.toString()) }
                    ?.map { photo ->
                        SelectionVideoResult(
                            uri = photo.uri,
                            name = photo.name,
                            paths = photo.path,
                            fileType = FolderName.HIDE_PHOTO_FOLDER.mName,
                            time = photo.time * 1000,
                            fileSize = photo.size,
                            videoTime = 0L,
                            folderName = viewModel.pendingAction.value as String? ?: AllFolderNameProvider.getName()
                        )
                    } ?: emptyList()
                activity.lifecycleScope.launch {
                    val data = withContext(Dispatchers.IO) { SelectHideFileData(results) }
                    activity.finish()
                    ActivityUtils2.activityStack.remove(activity)
                    ViewHelper.getEvent(SelectHideFileData::class.java, "selection_photo_result").post(data)
                }
                DebugLog.logSecondary("closeSelection", activity.TAG)
            }
            // The screen states: 0 the grid, 1 the folder list, 2 the preview, 3 back from preview
            4 -> when (event as Int?) {
                0, 3 -> {
                    binding.toolbar.visibility = View.VISIBLE
                    binding.rotationTop.rotation = 0f
                    binding.constraintFolder.visibility = View.GONE
                    binding.constraintFile.visibility = View.VISIBLE
                    binding.constraintPreview.visibility = View.GONE
                    binding.bottomSubassembly.visibility = View.VISIBLE
                }
                1 -> {
                    binding.constraintFile.visibility = View.GONE
                    binding.rotationTop.rotation = 180f
                    binding.constraintFolder.startAnimation(activity.slideAnimation)
                    binding.constraintFolder.visibility = View.VISIBLE
                    binding.bottomSubassembly.visibility = View.GONE
                }
                2 -> {
                    binding.toolbar.visibility = View.GONE
                    binding.constraintPreview.visibility = View.VISIBLE
                    binding.constraintFile.visibility = View.GONE
                }
            }
            // The hidden folder chosen in the folder dialog
            5 -> viewModel.pendingAction.value = event as String
            6 -> viewModel.scrollPosition.value = 3
            // The folder title opens the folder list, and closes it when open.
            7 -> viewModel.scrollPosition.value = if (viewModel.scrollPosition.value == 1) 0 else 1
            8 -> activity.finish()
            9 -> binding.changeFolderText.text = event as String
            // The hidden folder the photos go to
            10 -> binding.selectionFolder.text = event as String
        }
    }
}
