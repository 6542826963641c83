/*
 * Builds the folder list on the IO dispatcher and then reads viewModel.folders, after the build
 * has assigned it on the main thread. If the list is non-null, a MoveFolderDialog is shown. The
 * chosen folder name goes to a handler with index 23, which falls into the handler's move branch.
 */
package com.me.mod_hidevideo.ui.base.file_list

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.movefolder.MoveFolderDialog

class ShowFileListSuspendLambda(
    private val fragment: BaseHideFragment<*>
) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        withContext(Dispatchers.IO) {
            BuildFileItemsSuspendLambda(viewModel).run()
        }

        val folders = fragment.viewModel.folders.value
        if (folders != null) {
            val dialog = MoveFolderDialog(fragment.requireActivity(), folders)
            val callback = HideFragmentActionHandler(fragment, 23)
            dialog.onFolderSelected = { callback.invoke(it.folderName) }
            dialog.show()
        }
    }
}
