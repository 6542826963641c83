/*
 * Acts as one callback class whose behaviour is chosen by actionIndex, so the same type serves
 * dialog results, list events and loading or progress updates for a BaseHideFragment. Each invoke
 * casts p1 to the type its index expects and returns Unit, except indexes 1 and 21, which return
 * the fragment's own handler result. Actions that open a dialog create a second handler with
 * another index as that dialog's callback: delete (2) confirms through 18, restore (3) through 13
 * and rename (4) through 12. Those handlers then pass viewModel.chooses() to handleChooses.
 */
package com.me.mod_hidevideo.ui.base.file_list

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import com.me.mod_notepad.preview.ViewHelper
import app.dialogs.ConfirmDialog
import app.dialog.NotepadDeleteDialog
import app.filedata.Choose
import app.filedata.ItemSelection
import app.folder.dialog.FolderDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.DebugLog
import app.process.DataFileProcessKey
import app.process.ProcessingDialogState
import processing.TaskStatus
import app.recyclebin.RecycleBinRecord
import app.analytics.AppSettings
import toast.ToastUtil

class HideFragmentActionHandler(
    val fragment: BaseHideFragment<*>,
    val actionIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // This is read once per call, but only indexes 2 to 5 use it. There, false means a task is
        // running, and only a toast is shown.
        val progressState = TaskStatus.isIdle()

        when (actionIndex) {
            0 -> {
                val state = p1 as Int
                // Counts below 20 do nothing. At 20 or more, a processing dialog opens and reports
                // back through index 17.
                if (state >= 20) {
                    val dialog = ProcessingDialogState(
                        this.fragment.requireActivity(),
                        state
                    )
                    val cb = HideFragmentActionHandler(fragment, 17)
                    dialog.callback = cb
                    dialog.show()
                }
            }

            1 -> {
                // p1 may be null here, and the caller gets the result of onItemStateChanged
                // instead of Unit.
                return BaseHideFragment.onItemStateChanged(fragment, p1 as Int?)
            }

            2 -> {
                p1 as View
                if (!progressState) {
                    ToastUtil.showToast(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dlg = NotepadDeleteDialog(this.fragment.requireActivity(), 0)
                    val cb = HideFragmentActionHandler(fragment, 18)
                    // The delete dialog takes a function, so the handler is wrapped in a lambda.
                    // Only a true answer at index 18 deletes anything.
                    dlg.callback = { cb.invoke(it) }
                    dlg.show()
                    DebugLog.logEvent("PhotoFragment delete", DebugLog.defaultParams)
                }
            }

            3 -> {
                p1 as View
                if (!progressState) {
                    ToastUtil.showToast(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dlg = ConfirmDialog(
                        this.fragment.requireActivity(),
                        1
                    )
                    // The restore confirmation reports a Boolean to index 13, and only true starts
                    // the restore.
                    val cb = HideFragmentActionHandler(fragment, 13)
                    dlg.listener = cb
                    dlg.show()
                    DebugLog.logEvent("PhotoFragment restore", DebugLog.defaultParams)
                }
            }

            4 -> {
                p1 as View
                if (!progressState) {
                    ToastUtil.showToast(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val dlg = FolderDialog(
                        this.fragment.requireActivity(),
                        3,
                        false
                    )
                    // Index 12 receives the typed name and validates it before any file is
                    // renamed.
                    val cb = HideFragmentActionHandler(fragment, 12)
                    dlg.progressBarLazy = cb
                    dlg.show()
                    DebugLog.logEvent("PhotoFragment rename", DebugLog.defaultParams)
                }
            }

            5 -> {
                p1 as View
                if (!progressState) {
                    ToastUtil.showToast(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
                } else {
                    val scanner = this.fragment.viewModel.scanner
                    // With nothing queued in scanner the move does nothing, though the event is
                    // still logged.
                    if (!scanner.isEmpty()) {
                        // The folder list is built and the move dialog shown in the fragment's
                        // lifecycle scope, so the work is cancelled when that lifecycle is
                        // destroyed.
                        this.fragment.lifecycleScope.launch {
                            ShowFileListSuspendLambda(fragment).run()
                        }
                    }
                    DebugLog.logEvent("PhotoFragment move", DebugLog.defaultParams)
                }
            }

            6 -> {
                val sort = p1 as String?
                if (sort.isNullOrBlank()) {
                    ToastUtil.showError(R.string.Please_select_sort_type)
                } else {
                    val reload = this.fragment.viewModel.applySort(sort)
                    // applySort decides whether a reload is needed, and the adapter refreshes only
                    // when it returns true.
                    if (reload) {
                        this.fragment.mAdapter?.refresh()
                    }
                }
            }

            7 -> {
                val flag = p1 as Boolean
                // The dialog runs only for a true flag while the stored "processDialogKey/dialog"
                // setting is true, which is also its value when unset.
                if (flag && AppSettings.store.decodeBool("processDialogKey/dialog", true)) {
                    this.fragment.lifecycleScope.launch(
                        block = { fragment.showDialogContinuation() }
                    )
                }
            }

            8 -> {
                val show = p1 as Boolean?
                val tag = this.fragment.javaClass.simpleName
                if (show == true) {
                    this.fragment.showLoading()
                } else {
                    // p1 must be true or false. A null value reaches this throw.
                    if (show != false) {
                        throw NoWhenBranchMatchedException()
                    }
                    this.fragment.dismissLoading()
                }
            }

            9 -> {
                val data = p1 as RecycleBinRecord
                val tag = this.fragment.javaClass.simpleName
                val itemKey = data.id
                // The add works as a toggle. If the set accepts it, the item is newly selected and
                // queued in scanner. If the set already holds an equal entry, the item is
                // deselected and removed from scanner.
                val isNewItem = this.fragment.viewModel.selectedKeys.add(
                    ItemSelection(itemKey, 1)
                )
                if (isNewItem) {
                    this.fragment.viewModel.selectItem(itemKey)
                    val scanner = this.fragment.viewModel.scanner
                    scanner.offer(Choose(data, ChooseFileType.NULL))
                } else {
                    this.fragment.viewModel.deselectItem(itemKey)
                    this.fragment.viewModel.scanner.removeIf(FileInfoMatchPredicate(data, 0))
                    // Every entry for this id is dropped before the -1 entry is added, so the set
                    // ends with exactly one entry for the item.
                    this.fragment.viewModel.selectedKeys.removeIf { it.itemId == data.id }
                    this.fragment.viewModel.selectedKeys.add(
                        ItemSelection(itemKey, -1)
                    )
                }
            }

            10 -> {
                val processKey = p1 as DataFileProcessKey
                val total = processKey.allNumber
                // Nothing opens for a zero or negative count. processType 1 opens dialog mode 1
                // with callback variant 0, type 2 opens mode 3 with variant 1, and other types are
                // ignored.
                if (total > 0) {
                    when (processKey.processType) {
                        1 -> {
                            val tag = this.fragment.javaClass.simpleName
                            val dialog = ProcessingDialogState(
                                this.fragment.requireActivity(),
                                total,
                                1
                            )
                            val task = BooleanResultCallback(processKey, this.fragment, 0)
                            dialog.callback = task
                            dialog.show()
                        }

                        2 -> {
                            val tag = this.fragment.javaClass.simpleName
                            val dialog = ProcessingDialogState(
                                this.fragment.requireActivity(),
                                total,
                                3
                            )
                            val task = BooleanResultCallback(processKey, this.fragment, 1)
                            dialog.callback = task
                            dialog.show()
                        }
                    }
                }
            }

            11 -> {
                val item = p1 as RecycleBinRecord
                val tag = this.fragment.javaClass.simpleName
                // loading is set before ItemActionTask starts, so the indicator shows while the
                // coroutine runs.
                this.fragment.viewModel.loading.value = true
                this.fragment.lifecycleScope.launch(
                    block = { ItemActionTask(fragment, item).run() }
                )
                DebugLog.logEvent("PhotoFragment itemShoutClick", DebugLog.defaultParams)
            }

            12 -> {
                val newName = p1 as String?
                if (this.fragment.viewModel.scanner.isEmpty()) {
                    ToastUtil.showError(R.string.Please_select_a_file_to_rename)
                } else if (newName.isNullOrEmpty() || newName == ".") {
                    ToastUtil.showError(R.string.Renaming_to_this_name_is_not_supported)
                } else {
                    val scanner = this.fragment.viewModel.scanner
                    // FieldSetter with mode 0 is applied with the new name to each chosen file
                    // before handleChooses renames them.
                    val fileAction = FieldSetter(newName, 0)
                    for (file in this.fragment.viewModel.chooses()) {
                        fileAction.invoke(file)
                    }
                    fragment.handleChooses(this.fragment.viewModel.chooses(), ChooseFileType.renameFile)
                }
            }

            13 -> {
                val confirmed = p1 as Boolean?
                if (confirmed == true) {
                    val scanner = this.fragment.viewModel.scanner
                    fragment.handleChooses(this.fragment.viewModel.chooses(), ChooseFileType.restoreFile)
                }
            }

            14 -> {
                val result = p1 as Int?
                if (result != null && result == 0) {
                    ToastUtil.showError(R.string.failed_to_delete)
                } else if (result != null && result == 1) {
                    ToastUtil.showSuccess(R.string.successfully_deleted)
                }
                // The list refreshes unless the recycle-bin dialog is showing, the result is -1,
                // or needReload is set. A null result still refreshes. The needReload case is left
                // to index 17's check.
                if (!AppSettings.isRecycleBinDialogShowing() &&
                    (result == null || result != -1) &&
                    !this.fragment.viewModel.needReload
                ) {
                    this.fragment.lifecycleScope.launch(
                        block = { fragment.mAdapter?.refresh() }
                    )
                }
            }

            15 -> {
                val data = p1 as RecycleBinRecord
                // selectFile runs on the IO dispatcher, off the main thread.
                this.fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { selectFile(fragment, data) }
                )
            }

            16 -> {
                val data = p1 as RecycleBinRecord
                val tag = this.fragment.javaClass.simpleName
            }

            17 -> {
                val needReload = p1 as Boolean
                // A refresh needs both the dialog's true result and the view model's needReload
                // flag.
                if (needReload && this.fragment.viewModel.needReload) {
                    this.fragment.lifecycleScope.launch(
                        block = { fragment.mAdapter?.refresh() }
                    )
                }
            }

            18 -> {
                val confirmed = p1 as Boolean?
                if (confirmed == true) {
                    val scanner = this.fragment.viewModel.scanner
                    fragment.handleChooses(this.fragment.viewModel.chooses(), ChooseFileType.deleteFile)
                }
            }

            19 -> {
                val progress = p1 as Int
                this.fragment.stateViewModel.progress.value = progress
                // The rename layout shows when progress is 0 or 1, and hides when it is 2 or
                // more.
                if (progress <= 1) {
                    val binding = this.fragment.binding
                    // If binding or its layout group is null, only the progress value is stored.
                    val renameLayout = binding?.layoutGroup?.rename
                    if (renameLayout != null) {
                        ViewHelper.show(renameLayout)
                    }
                } else {
                    val binding = this.fragment.binding
                    val renameLayout = binding?.layoutGroup?.rename
                    if (renameLayout != null) {
                        ViewHelper.hide(renameLayout)
                    }
                }
            }

            20 -> {
                val fileCount = p1 as Int
                // Below 100 files no dialog opens.
                if (fileCount >= 100) {
                    FolderDialog(
                        this.fragment.requireActivity(),
                        fileCount
                    ).show()
                }
            }

            21 -> {
                val selectionType = p1 as Int?
                return BaseHideFragment.onSelectionStateChanged(fragment, selectionType)
            }

            22 -> {
                val isFirstLaunch = p1 as Boolean?
                if (!AppSettings.store.decodeBool("ratingKey", false)) {
                    this.fragment.lifecycleScope.launch(
                        block = { ratingDialogContinuation(isFirstLaunch == true, fragment) }
                    )
                }
            }

            else -> {
                // Any other index, including 23 from ShowFileListSuspendLambda, receives the
                // picked folder name. An empty name does nothing. Otherwise FieldSetter mode 1 is
                // applied to each chosen file before they are moved.
                val folderName = p1 as String
                if (folderName.isNotEmpty()) {
                    val scanner = this.fragment.viewModel.scanner
                    val fileAction = FieldSetter(folderName, 1)
                    for (file in this.fragment.viewModel.chooses()) {
                        fileAction.invoke(file)
                    }
                    fragment.handleChooses(this.fragment.viewModel.chooses(), ChooseFileType.moveFileToFolder)
                }
            }
        }
        return Unit
    }
}
