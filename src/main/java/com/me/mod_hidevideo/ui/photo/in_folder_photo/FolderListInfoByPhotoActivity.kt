/*
 * Hosts the in-folder photo screen, backed by FolderPhotoViewModel. It fills the base activity's
 * folder and hidden slots with two routed fragments, and publishes the caller's folderName as the
 * shared MediaFiles storage path that the view model reads later. Selection results that arrive on
 * the "selection_photo_result" event go to a FolderActionListener bound to this activity.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.me.mod_hidevideo.databinding.ActivityFolderVideoBinding
import com.me.mod_hidevideo.ui.base.infolder_activity.BaseInFolderActivity
import com.me.mod_hidevideo.ui.photo.folder.FolderActionListener
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectHideFileData
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import app.infolder.InFolderViewModel
import app.media3.MediaFiles

@RouterAnno(path = "hide_photo_list_by_folder/Activity")
class FolderListInfoByPhotoActivity :
    BaseInFolderActivity<ActivityFolderVideoBinding>() {
    val mViewModel: FolderPhotoViewModel by viewModels()
    override val viewModel: InFolderViewModel get() = mViewModel

    /**
     * Both fragments are created through the router once, when the activity is constructed, so the
     * overriding getters below always return these same instances.
     */
    private val listFragment: Fragment =
        Router.with("path_hide_photo_folder_internal_list/Fragment").navigate()
    private val previewFragment: Fragment =
        Router.with("path_hide_photo_folder_internal_preview/Fragment").navigate()
    override val folderFragment: Fragment
        get() = listFragment
    override val hiddenFragment: Fragment
        get() = previewFragment

    @JvmField
    var folderName: String? = null
    override fun observeViewModel() {
        ViewHelper.getEvent(SelectHideFileData::class.java, "selection_photo_result")
            .observe(this, FolderActionListener(this, 1))
    }

    /**
     * The selected path is published under MediaFiles.lock, the same lock the view model reads it
     * under; a null folderName clears any earlier value.
     */
    override fun initViews() {
        val path: String? = folderName
        synchronized(MediaFiles.lock) {
            MediaFiles.storagePath = path
        }
    }

    override val folderBinding: ActivityFolderVideoBinding get() = requireBinding()


}
