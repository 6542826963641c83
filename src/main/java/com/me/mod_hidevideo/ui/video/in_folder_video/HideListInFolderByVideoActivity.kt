/*
 * Hosts the in-folder video screen, supplying the base activity with two router-built fragments,
 * its binding and its view model. initViews writes folderName into MediaFiles.storagePath under
 * MediaFiles.lock. InFolderViewModel.submitVideos later reads that value, so folderName must be
 * assigned before initViews runs. Selection results posted on the selection_video_result event go
 * to a FolderActionListener.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.me.mod_hidevideo.databinding.ActivityFolderVideoBinding
import com.me.mod_hidevideo.ui.base.infolder_activity.BaseInFolderActivity
import com.me.mod_hidevideo.ui.photo.folder.FolderActionListener
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectHideFileData
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import app.infolder.InFolderViewModel as BaseInFolderViewModel
import app.media3.MediaFiles

@RouterAnno(path = "hide_video_list_by_folder/Activity")
class HideListInFolderByVideoActivity : BaseInFolderActivity<ActivityFolderVideoBinding>() {

    val mViewModel: InFolderViewModel by viewModels()
    /**
     * Both fragments are resolved once, during construction, and may be null; the base class sees
     * them through folderFragment and hiddenFragment.
     */
    private val folderListFragment: Fragment? =
        Router.with("path_folder_internal_list/Fragment").navigate()
    private val mediaPlayFragment: Fragment? =
        Router.with("path_folder_internal_media_play/Fragment").navigate()

    /**
     * Plain field with no backing logic; its value at initViews time decides the folder that later
     * submissions target.
     */
    @JvmField
    var folderName: String? = null

    /**
     * Publishes folderName under MediaFiles.lock so submitVideos reads the same value. If
     * folderName is still null here, submitVideos later submits nothing.
     */
    override fun initViews() {
        synchronized(MediaFiles.lock) { MediaFiles.storagePath = folderName }
    }

    override val folderFragment: Fragment? get() = folderListFragment
    override val hiddenFragment: Fragment? get() = mediaPlayFragment
    /**
     * requireBinding is read on each access, so this is valid only once the base class has created
     * the binding.
     */
    override val folderBinding: ActivityFolderVideoBinding get() = requireBinding()

    override val viewModel: BaseInFolderViewModel get() = mViewModel

    override fun observeViewModel() {
        ViewHelper.observeEvent(SelectHideFileData::class.java, "selection_video_result")
            .observe(
                this,
                FolderActionListener(this, 3)
            )

    }
}
