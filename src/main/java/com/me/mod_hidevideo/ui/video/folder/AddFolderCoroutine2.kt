/*
 * Rejects a missing folder name, then asks the fragment's view model whether that folder exists.
 * It shows a toast if so, and otherwise requests an add_folder operation.
 */
package com.me.mod_hidevideo.ui.video.folder

import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.dataclass.ChooseFolderType
import toast.ToastUtil

suspend fun addFolderCoroutine2(folderName: String?, fragment: FolderListFragment) {
    // A null name or a lone dot stops here, before any lookup.
    if (folderName == null || folderName == ".") {
        ToastUtil.show(R.string.Please_enter_a_folder_name)
        return
    }
    if (fragment.mViewModel.loadFolderInfo(folderName) as Boolean) {
        ToastUtil.show(R.string.Failed_to_add_folder_this_folder_already_exists)
    } else {
        fragment.mViewModel.performOperation(listOf(folderName), ChooseFolderType.add_folder)
    }
}
