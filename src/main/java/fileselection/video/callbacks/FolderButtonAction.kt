package fileselection.video.callbacks

import androidx.fragment.app.FragmentActivity
import app.folder.dialog.FolderDialog
import app.ui.DebugLog
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_fileselection.video.VideoSelectionActivity
import folders.FolderItemInfo
import selection.OnClickAction

/**
 * The pickers' folder button, branches 20 (photos) and 22 (videos) of the merged
 * app.browser.action.ClickAction: lists the hidden folders in [FolderDialog], the one the files go
 * to marked, and the tapped one becomes that folder (ViewClickAction 7, OnClickAction 5). [target]
 * is the folder list the picker fills, [payload] the picker.
 */
class FolderButtonAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val info = target as ArrayList<FolderItemInfo>
        // The folder the files go to now, the callback taking the chosen one, and the picker's mode
        val (currentFolder, chosen, folderMode) = when (val selectionBinding = payload) {
            is VideoSelectionActivity -> Triple(selectionBinding.viewModel.loadingState.value,
                ViewClickAction(selectionBinding, 7), selectionBinding.selectionMode)
            else -> (selectionBinding as PhotoSelectionActivity).let {
                Triple(it.viewModel.pendingAction.value, OnClickAction(it, 5), it.folderMode)
            }
        }
        val folderAll = info.map { item ->
            item.copy(isClick = if (item.title == currentFolder) 1 else -1)
        }
        FolderDialog(payload as FragmentActivity, folderAll).apply {
            progressBarLazy = chosen
        }.also { it.show() }
        DebugLog.logEvent("constraintFolderButton", "" + folderMode)
    }
}
