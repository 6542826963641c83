/*
 * Dispatches on the view model's three-state isBusy flag. True resets the view model on the IO
 * dispatcher. False reloads every file there and rebuilds the pager and selection from it. Null
 * leaves the flag at null.
 */
package com.me.mod_hidevideo.ui.base.file_list

import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import coroutine.CoroutineLauncher
import coroutine.IoDispatchers
import app.filedata.Choose
import app.filedata.ItemSelection

/** Runs the view model work selected by its `isBusy` state. */
class HandlePendingResultLambda(val fragment: BaseHideFragment<*>) {

    suspend operator fun invoke() {
        when (fragment.viewModel.isBusy) {
            true -> {
                val viewModel = fragment.viewModel
                CoroutineLauncher.runOn(IoDispatchers.io) { resetViewModel(viewModel) }
            }
            false -> {
                val viewModel = fragment.viewModel
                CoroutineLauncher.runOn(IoDispatchers.io) {
                    // The flag is null while the rebuild runs and set to true after it, so the
                    // next invocation takes the reset branch.
                    viewModel.isBusy = null
                    viewModel.refresh()
                    val list = viewModel.fileList
                    list.clear()
                    list.addAll(viewModel.getAllFiles())
                    viewModel.pager.clear()
                    viewModel.selectedPaths.clear()
                    // Each loaded file adds one Choose entry to the pager and one ItemSelection
                    // with value 1.
                    list.map { file ->
                        viewModel.pager.offer(Choose(file, ChooseFileType.NULL))
                        viewModel.selectedPaths.add(ItemSelection(file.id, 1))
                    }
                    viewModel.isBusy = true
                }
            }
            null -> fragment.viewModel.isBusy = null
        }
    }
}
