/*
 * Video folder list screen that plugs FolderRepository and file type 1 into the shared
 * folder-hiding base fragment. It supplies the base class with actions for adding, opening and
 * sorting folders. Adding goes through a name dialog whose callback starts the add work in a
 * coroutine.
 */
package com.me.mod_hidevideo.ui.video.folder

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.me.mod_hidevideo.databinding.FragmentFolderListBinding
import com.me.mod_hidevideo.ui.base.folder.BaseFolderHideFragment
import com.me.mod_hidevideo.ui.base.folder.BaseFolderViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import app.folder.dialog.FolderDialog
import kotlinx.coroutines.launch
import app.analytics.AppSettings

@FragmentAnno("path_hide_video_folder/Fragment")
class FolderListFragment : BaseFolderHideFragment<FragmentFolderListBinding>() {
    /**
     * viewModels() scopes the repository to this fragment; the base class reaches it only through
     * viewModel.
     */
    internal val mViewModel: FolderRepository by viewModels()
    override val binding: FragmentFolderListBinding get() = mBinding

    override val viewModel: BaseFolderViewModel get() = mViewModel
    override val fileType: Int get() = 1

    override fun registerAddFolder() {
        // The observer is tied to the view lifecycle, so events under this key open the add dialog
        // only while the view exists.
        ViewHelper.liveEvent(Any::class.java, "AddFolder_FolderList_FA/videoActivity/FolderListFragment")
            .observe(viewLifecycleOwner) {
                addFolder()
            }
    }

    override fun jumpInFolder(folderName: String) {
        // Opens the folder's video list screen with the folder name as a string extra; the
        // completion callback does nothing.
        Router.with(this)
            .host("mod_hide_file")
            .path("hide_video_list_by_folder/Activity")
            .putString("folderName/Activity/Fa", folderName)
            .forward {

            }
    }

    override fun setSort(string: String) {
        // Persists the chosen sort string in the settings store under a fixed key.
        AppSettings.store.encode("sort_folderList_key", string)
    }

    fun addFolder() {
        FolderDialog(requireActivity(), 0, false).apply {
            // The dialog hands back the entered name, which may be null; the work runs in the
            // fragment's lifecycleScope and is cancelled when the fragment is destroyed.
            progressBarLazy = { name: String? ->
                this@FolderListFragment.lifecycleScope.launch {
                    addFolderCoroutine2(name, this@FolderListFragment)
                }
            }
        }.show()
    }
}
