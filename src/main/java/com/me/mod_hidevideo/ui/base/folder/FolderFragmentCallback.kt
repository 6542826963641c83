/*
 * One Function1 class acts on an integer code fixed at construction, so a single class can serve
 * as the callback for many fragment events, from sort choice, selection count and page change to
 * dialog results, button clicks and folder list delivery. Each branch casts its argument to the
 * type that its code expects, so a callback must only be given values of that type. Several
 * branches build new instances with other codes and attach them to dialogs: 3 uses 8, 11 uses 4,
 * 12 uses 6 and 13 uses 7. Codes 5 and 14 and the fallback return the fragment helper's result,
 * and every other code returns Unit.
 */
package com.me.mod_hidevideo.ui.base.folder

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.dataclass.ChooseFolderType
import com.me.mod_notepad.preview.ViewHelper
import app.analytics.AppSettings
import app.folder.dialog.FolderDialog
import app.dialog.NotepadDeleteDialog
import app.dialogs.ConfirmDialog
import app.media3.MediaFiles
import app.process.DataFileProcessKey
import app.process.FileProcessingDialog
import app.process.ProcessingDialogState
import outline.RoundedOutlineProvider
import toast.ToastUtil
import coroutine.CoroutineLauncher
import processing.TaskStatus
import app.folder.FolderItem
import kotlin.NoWhenBranchMatchedException

class FolderFragmentCallback(
    private val fragment: BaseFolderHideFragment<*>,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(type){
            0 -> {
                // A null sort text skips the re-sort and recount, but edit mode is still switched
                // off below.
                val sortText = p1 as String?
                if (sortText != null) {
                    fragment.setSort(sortText)
                    fragment.viewModel.applyFolderCounts()

                }
                fragment.viewModel.editMode.value = false
            }
            1 -> {
                // This is a non-null cast, so a null count throws here before the selection count
                // is stored.
                val state = p1 as Int
                fragment.stateViewModel.selectedCount.value = state
                // Rename is offered only for zero or one selected item, because the rename branch
                // takes a single source path: a count of 2 hides it.
                if (state <= 1) {
                    fragment.binding?.layoutGroup?.rename?.let { ViewHelper.show(it) }
                } else {
                    fragment.binding?.layoutGroup?.rename?.let { ViewHelper.hide(it) }
                }
            }
            2 ->{
                val newPage = p1 as Int?
                if (!AppSettings.isRecycleBinDialogShowing()) {
                    if (newPage != null) {
                        if(newPage == 3){
                            CoroutineLauncher.launch(fragment.lifecycleScope) {
                                fragment.viewModel.loadFolders()
                            }
                        }
                    }
                }
            }
            3 -> {
                val progress = p1 as Int
                // Below 20 nothing is shown: 19 opens no dialog and 20 opens one.
                if (progress >= 20) {
                    val dialog = ProcessingDialogState(fragment.requireActivity(), progress)
                    // Dismissing the dialog runs code 8, which may open the media permission flow.
                    dialog.setOnDismiss(FolderFragmentCallback(fragment, 8))
                    dialog.show()
                }
            }
            4 -> {
                val confirmed = p1 as Boolean?
                if (confirmed == true) {
                    // The whole selection queue becomes the operation's input, and each entry is
                    // cast to String.
                    val items = fragment.viewModel.repository.queue.map { it as String }
                    fragment.viewModel.performOperation(items, ChooseFolderType.delete_folder)
                }
            }
            5 -> {
                val selectCount = p1 as Int?
                return BaseFolderHideFragment.onSelectionModeChanged(fragment, selectCount)
            }
            6 -> {
                val input = p1 as String?

                CoroutineLauncher.launch(fragment.lifecycleScope) {
                    val viewModel = fragment.viewModel
                    // The checks run in order, and the first match shows a toast and ends the
                    // coroutine: an empty selection is rejected before the name is examined, and
                    // an empty name or "." is rejected.
                    when {
                        viewModel.repository.isEmpty() -> {
                            ToastUtil.showToast(R.string.Please_select_a_file_to_rename)
                            return@launch
                        }
                        input.isNullOrEmpty() || input == "." -> {
                            ToastUtil.showToast(R.string.Renaming_to_this_name_is_not_supported)
                            return@launch
                        }
                        // A true result from loadFolderInfo for the entered name is treated as a
                        // name clash.
                        viewModel.loadFolderInfo(input) -> {
                            ToastUtil.showToast(R.string.Rename_failed_this_folder_already_exists)
                            return@launch
                        }
                        else -> {
                            // The most recently queued path is the rename source, so the operation
                            // receives [fromPath, input].
                            val fromPath = viewModel.repository.queue.peekLast() as String?
                            if (!fromPath.isNullOrEmpty()) {
                                viewModel.performOperation(
                                    listOf(fromPath, input),
                                    ChooseFolderType.rename_folder
                                )
                            }
                        }
                    }
                }

            }
            7 -> {
                val confirmed = p1 as Boolean?
                if (confirmed == true){
                    // This is the same as code 4, but the queued paths go to the restore
                    // operation.
                    val items = fragment.viewModel.repository.queue.map { it as String }
                    fragment.viewModel.performOperation(items, ChooseFolderType.restory_folder_file)
                }
            }
            8 -> {
                p1 as Boolean
                if (!AppSettings.isRecycleBinDialogShowing()) {
                    // isBusy is cleared right after the launch is scheduled, not when it finishes,
                    // so a repeated dismissal does nothing until isBusy is set again.
                    if (fragment.viewModel.isBusy) {

                        CoroutineLauncher.launch(fragment.lifecycleScope) {
                            MediaFiles.requestPermissionAndShow(fragment.requireActivity(), fragment.requireContext(), fragment.fileType)
                        }
                        fragment.viewModel.isBusy = false
                    }

                }
            }
            9 -> {
                val selected = p1 as Boolean?

                when (selected) {
                    true -> {
                        val container = fragment.binding?.layoutGroup
                        container?.let { holder ->
                            ViewHelper.show(holder.root)

                            // This is 20 dp converted to pixels; when the value is not positive,
                            // clipping is turned off instead.
                            val radius = 20f.dp2px
                            if (radius > 0) {
                                holder.root.outlineProvider =
                                    RoundedOutlineProvider(radius, size = 2)
                                holder.root.clipToOutline = true
                            } else {
                                holder.root.clipToOutline = false
                            }

                        }
                        // When the selection bar is shown, rename is visible and move is hidden.
                        fragment.binding?.layoutGroup?.rename?.let { ViewHelper.show(it) }
                        fragment.binding?.layoutGroup?.move?.let { ViewHelper.hide(it) }
                    }
                    false -> {
                        fragment.binding?.layoutGroup?.root?.let { ViewHelper.hide(it) }
                    }
                    // A null argument is rejected with an exception rather than being treated as
                    // false.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val key = p1 as DataFileProcessKey
                // The progress dialog opens only when at least one file is being processed.
                if (key.allNumber > 0) {
                    val dialog = FileProcessingDialog(
                        fragment.requireActivity(),
                        key.processType,
                        key.allNumber
                    )
                    dialog.show()
                }
            }
            11 -> {
                val view = p1 as View
                // Codes 11 to 13 share this guard: while a task is running, a toast is shown
                // instead of a dialog.
                if (!TaskStatus.isIdle()) {
                    ToastUtil.showToastText(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dialog = NotepadDeleteDialog(fragment.requireActivity(), 0)
                    // The delete dialog's result is forwarded to code 4, so true deletes
                    // everything in the queue.
                    dialog.callback = { FolderFragmentCallback(fragment, 4).invoke(it) }
                    dialog.show()
                }
            }
            12 -> {
                val view = p1 as View
                if (!TaskStatus.isIdle()) {
                    ToastUtil.showToastText(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dialog = FolderDialog(fragment.requireActivity(), 3, false)
                    // The name entered in the folder dialog reaches the rename checks in code 6.
                    dialog.progressBarLazy = FolderFragmentCallback(fragment, 6)
                    dialog.show()
                }
            }
            13 -> {
                val view = p1 as View
                if (!TaskStatus.isIdle()) {
                    ToastUtil.showToastText(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dialog = ConfirmDialog(fragment.requireActivity(), 1)
                    // Confirming this dialog runs code 7, which restores the queued items.
                    dialog.listener = FolderFragmentCallback(fragment, 7)
                    dialog.show()
                }
            }
            14 ->{
                val newIndex = p1 as Int?
                return BaseFolderHideFragment.onPathChanged(fragment, newIndex)
            }
            else -> {
                // Any code not listed above, not only 15, treats the argument as the folder list,
                // through an unchecked cast.
                val items = p1 as List<FolderItem>
                return BaseFolderHideFragment.submitFolderList(fragment, items)
            }
        }
        return Unit
    }
}
