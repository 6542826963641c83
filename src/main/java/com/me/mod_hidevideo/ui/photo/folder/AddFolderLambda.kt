/*
 * Checks a folder name and then asks the fragment's view model to add it. A null or "." name stops
 * with a toast, and so does a name for which loadFolderInfo returns true. Any other name is sent
 * to performOperation as a one-element list with add_folder.
 */
package com.me.mod_hidevideo.ui.photo.folder

import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import com.me.mod_hidevideo.ui.dataclass.ChooseFolderType
import toast.ToastUtil

/**
 * 校验文件夹名后添加文件夹
 */
class AddFolderLambda(

    @JvmField val folderName: String?,
    @JvmField val fragment: PhotoFolderFragment

) {
    suspend fun addFolder() {

        // An empty string passes this check.
        if (folderName == null || folderName == ".") {

            ToastUtil.show(R.string.Please_enter_a_folder_name)

            return
        }


        val loaded: Boolean = (fragment.viewModel)
            .loadFolderInfo(folderName)


        if (loaded) {

            ToastUtil.show(R.string.Failed_to_add_folder_this_folder_already_exists)

            return
        }


        val vm: BaseFolderViewModel = fragment.viewModel

        vm.performOperation(
            java.util.Collections.singletonList(folderName),
            ChooseFolderType.add_folder
        )
    }
}
