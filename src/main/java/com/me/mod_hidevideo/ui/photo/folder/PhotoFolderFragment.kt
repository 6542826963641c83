/*
 * A photo folder list screen built on BaseFolderHideFragment. It gives the base class its file
 * type, view model and binding, and fills in the hooks for opening a folder, saving the sort order
 * and adding a folder. Adding a folder shows FolderDialog, whose callback runs AddFolderLambda in
 * the fragment's lifecycle scope. registerAddFolder links the add-folder event to a
 * FolderActionListener of kind 0, so each such event calls addFolder.
 */
package com.me.mod_hidevideo.ui.photo.folder

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AppSettings
import app.folder.dialog.FolderDialog
import com.me.mod_hidevideo.databinding.FragmentFolderListBinding
import com.me.mod_hidevideo.ui.base.folder.BaseFolderHideFragment
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

@FragmentAnno("path_hide_photo_folder/Fragment")
class PhotoFolderFragment : BaseFolderHideFragment<FragmentFolderListBinding>() {

    private val mViewModel: PhotoFolderViewModel by viewModels()

    // 2 is the photo file type
    override val fileType: Int
        get() = 2

    override val viewModel: BaseFolderViewModel
        get() = mViewModel

    override val binding: FragmentFolderListBinding
        get() = mBinding

    fun addFolder() {
        // The launch runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // ends. newName may be null and is passed on as it is.
        FolderDialog(requireActivity(), 0, false).apply { progressBarLazy = { newName: String? -> this@PhotoFolderFragment.lifecycleScope.launch { operateOnFolder(newName, this@PhotoFolderFragment) } } }.show()
    }

    override fun jumpInFolder(folderName: String) {
        // Opens the in-folder photo list through the router and passes the folder name under the
        // "folderName/Activity/Fa" key.
        Router.with(this).host("mod_hide_file").path("hide_photo_list_by_folder/Activity")
            .putString("folderName/Activity/Fa", folderName).forward()
    }

    override fun setSort(string: String) {
        val mKv = AppSettings.store
        // Stores the chosen sort under "sort_photo_folderList_key" in AppSettings.store.
        mKv.encode("sort_photo_folderList_key", string)
    }

    override fun registerAddFolder() {
        // Because it observes with viewLifecycleOwner, events stop arriving once the fragment's
        // view is destroyed.
        ViewHelper.getEvent(Any::class.java, "Add_Folder_Photo/videoActivity/PhotoFolderFragment").observe(viewLifecycleOwner, FolderActionListener(this@PhotoFolderFragment, 0))
    }

    companion object {
        private suspend fun operateOnFolder(s: String?, photoFolderFragment: PhotoFolderFragment) {
            AddFolderLambda(s, photoFolderFragment).addFolder()
        }
    }

}
