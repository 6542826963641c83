package com.me.mod_hidevideo.ui.video.in_folder_video.videolist

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.q_2
import app.hidefile.HideRequest
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentHideListInFolderBinding
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderVModel
import com.me.mod_hidevideo.ui.video.in_folder_video.InFolderViewModel
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.hidefile.HideOrUnHide
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import app.analytics.AppSettings
import app.media3.MediaFiles

@FragmentAnno("path_folder_internal_list/Fragment")
class HideListInFolderByVideoFragment : InFolderFragment<FragmentHideListInFolderBinding>() {

    /**
     * Shared with the host activity, so routing, edit state and finish events outlive this
     * fragment.
     */
    private val acViewModel: InFolderViewModel by activityViewModels()
    private val faViewModel: HideVideoInFolderViewModel by activityViewModels()

    override fun initLauncher() {
        // Only a true result means a video was captured; false or cancel leaves the folder as it
        // is.
        launcher = registerForActivityResult(q_2(1)) {

            if (it){

                // Uses the uri returned by startCamera, so this runs only after startCamera has
                // set it.
                uri?.let {vidUri->
                    val application: Application = AppHolder.application ?: Utils.getApp()
                    val videoResult: SelectionVideoResult? =
                        MediaFiles.buildSelectionResult(
                            application,
                            vidUri,
                            1
                        )
                    // A null selection result skips hiding, so a failed build adds nothing to the
                    // folder.
                    videoResult?.let { result ->
                        acViewModel.processFiles(listOf(result),
                            HideRequest(HideOrUnHide.HIDE, "video", false)
                        )
                    }
                }
            }
        }
    }

    override fun getTheBinding(): FragmentHideListInFolderBinding {
        return mBinding
    }

    override fun closeAc() {
        activity?.finish()
    }

    override fun setImageResourceByGetFileType() {
        getTheBinding()?.apply {
            imgGetSystemFile?.setImageResource(R.drawable.ic_add_fun_video)
        }
    }

    override fun getType(): Int {
        return 1
    }

    override suspend fun routerStart(type: Int) {
        TAG
        // The type is emitted before routerState is updated, so collectors see the new type first.
        acViewModel.routerType.emit(type)
        acViewModel.routerState.postValue(2)
    }

    override fun startCamera(launcher: ActivityResultLauncher<Uri>): Uri {
        return startSystemCameraVideo(launcher)
    }

    override fun getTheViewModel(): InFolderVModel {
        return faViewModel
    }

    override fun initData() {
        super.initData()
    }

    //重写方法
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun setFolderLayoutManagerIsTrue() {
        // Same key the view model reads for its initial layout state, so a change here shows on
        // the next load.
        AppSettings.store.encode("folder_Layout_MangerKey", true)
    }

    override fun setFolderLayoutManagerIsFalse() {
        AppSettings.store.encode("folder_Layout_MangerKey", false)
    }

    /**
     * The 1 passed under "jump/selection/activity" matches getType, asking the selection screen
     * for videos.
     */
    override fun startFileSelection() {
        Router.with(this)
            .host("mod_fileselection")
            .path("file_video_selection/Activity")
            .putInt("jump/selection/activity",1)
            .forward()
    }

    override fun onKeyBackByAcVm() {

        // Observed with this fragment as lifecycle owner, so events stop when the fragment is
        // destroyed.
        acViewModel.finishSelectionEvent
            .observe(this) {
                if (it){
                    finishSelection()
                }
            }
    }

    override fun setEditStateByAcVm(isEdit: Boolean) {
        acViewModel.editState.class__3(isEdit)
    }
}
