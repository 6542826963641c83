/*
 * Builds the photo version of the in-folder hidden list on top of InFolderFragment. It supplies
 * the base class with a view model, a binding, type code 2, a layout preference and the launchers
 * it needs. A successful camera shot becomes a selection result, and the activity-scoped
 * FolderPhotoViewModel receives it for hiding. Edit state, back events and router codes also pass
 * through that shared activity view model. Because of this, the fragment depends on its host
 * activity to supply it.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photolist

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.activity.result.contract.ActivityResultContracts

import app.analytics.MmkvHolderA
import app.hidefile.HideRequest
import app.media3.MediaFiles
import app.result.CameraResultLauncher

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentHideListInFolderBinding
import com.me.mod_hidevideo.ui.base.infolder_fragment.BaseHideListViewModel
import com.me.mod_hidevideo.ui.base.infolder_fragment.InFolderFragment
import com.me.mod_hidevideo.ui.photo.in_folder_photo.FolderPhotoViewModel
import com.almevio.framework.hidefile.HideOrUnHide
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router


@FragmentAnno("path_hide_photo_folder_internal_list/Fragment")
class PhotoListInFolderFragment : InFolderFragment<FragmentHideListInFolderBinding>() {
    //activity 的 viewmodel
    private val acViewModel: FolderPhotoViewModel by activityViewModels()

    /**
     * This view model is activity-scoped as well, so fragments in the same activity share it.
     * getTheViewModel returns it to the base class.
     */
    private val faViewModel: PhotoListInFolderViewModel by activityViewModels()
    override fun closeAc() {
        this.activity?.finish()
    }

    override fun initLauncher() {
        // TakePicture only reports success or failure. The picture's location comes from the uri
        // field, so a failed shot or a null uri leads to no processing.
        launcher = (registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                uri?.let {
                    // Falls back to Utils when no application instance is stored
                    val context: Application = AppHolder.application ?: Utils.getApp()
                    // A null selection result gives null here, and no processing request is sent.
                    val selections =
                        MediaFiles.buildSelectionResult(context, it, 2)?.let { it1 ->
                            listOf(
                                it1
                            )
                        }
                    if (selections != null) {
                        // Camera photos are hidden with type "photo" and the enhanced flag set to
                        // false.
                        acViewModel.startProcessing(
                            selections,
                            HideRequest(HideOrUnHide.HIDE, "photo", false)
                        )
                    }
                }
            }
        })
    }

    override fun getTheViewModel(): BaseHideListViewModel {
        return faViewModel
    }

    override fun initData() {
        super.initData()
    }

    override fun setFolderLayoutManagerIsFalse() {
        // This method and setFolderLayoutManagerIsTrue write the same preference key, so the last
        // call decides the stored layout flag.
        MmkvHolderA.store.encode("photo_folder_Layout_MangerKey",false)
    }

    override fun setFolderLayoutManagerIsTrue() {
        MmkvHolderA.store.encode("photo_folder_Layout_MangerKey",true)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun onKeyBackByAcVm() {
        // This observer is tied to the fragment's lifecycle. Only a true value ends selection, and
        // false is ignored.
        acViewModel.backEvent.observe(this) {
            if (it) finishSelection()
        }
    }

    override fun setEditStateByAcVm(isEdit: Boolean) {
        // postValue allows calls from any thread. Observers see the new value later, on the main
        // thread.
        acViewModel.editState.postValue(isEdit)
    }

    override fun setImageResourceByGetFileType() {
        getTheBinding()?.imgGetSystemFile?.setImageResource(R.drawable.ic_add_fun_photo)
    }

    override suspend fun routerStart(code: Int) {
            // The call suspends until photoFlow accepts the code. Only after that is the maximum
            // selection set to 2.
            acViewModel.photoFlow.emit(code)
            acViewModel.maxSelection.postValue(2)
    }

    override fun getType(): Int {
        // This is the same value the camera launcher uses for buildSelectionResult and the
        // file-selection route sends as its extra.
        return 2
    }

    override fun getTheBinding(): FragmentHideListInFolderBinding {
        return mBinding
    }

    override fun startCamera(cameraLauncher: CameraResultLauncher): Uri {
        return startSystemCameraPhoto(cameraLauncher)
    }

    override fun startFileSelection() {
        // Opens the file-selection activity in the "mod_fileselection" host, with 2 under the
        // "jump/selection/activity" key.
        Router.with(this)
            .host("mod_fileselection")
            .path("file_photo_selection/Activity")
            .putInt("jump/selection/activity", 2)
            .forward()
    }
}
