/*
 * Shows a list of hidden photos on top of BaseHideFragment. It sends camera captures and file
 * selection results to HidePhotoDataSource.processFiles, each with a HIDE request tagged "photo".
 * initLauncher registers a TakePicture launcher, and its callback reads the mediaURI that camera()
 * stored before launching. Three LiveEvent channels are observed through PhotoFragmentCallback,
 * each told apart by an index from 0 to 2. routerMedia opens the photo viewer activity.
 */
package com.me.mod_hidevideo.ui.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.databinding.FragmentVideoListBinding
import com.me.mod_hidevideo.databinding.PhotoListDefaultLayoutBinding
import com.me.mod_hidevideo.ui.base.file_list.FileListViewModel
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.hidefile.HideOrUnHide
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import app.hidefile.HideRequest
import app.media3.MediaFiles
import app.elviza.HidePhotoDataSource
import app.preview.ActivityUtils2

@FragmentAnno("path_hide_photo_list/Fragment")
class PhotoFragment : BaseHideFragment<FragmentVideoListBinding>() {

    /**
     * The view model is created lazily and scoped to this fragment, and the viewModel override
     * gives the base class this same instance.
     */
    private val mViewModel: HidePhotoDataSource by viewModels()

    fun camera() {
        // If launcher is still null, no capture starts and mediaURI is set to null.
        this.mediaURI = launcher?.let { startSystemCameraPhoto(it) }
    }

    //点击选择系统文件
    fun chooseFile(){
        // The selection activity receives the key jump/selection/activity with the value 0.
        Router.with(this).host("mod_fileselection").path("file_photo_selection/Activity")
            .putInt("jump/selection/activity", 0).forward()
    }

    //选择文件回调
    fun myActivityResult(data: List<SelectionVideoResult>) {
        // Only the activity at the top of ActivityUtils2.activityStack handles the result, so a
        // fragment inside an activity lower in the stack ignores it.
        if (ActivityUtils2.activityStack.last() != requireActivity()) return
        else mViewModel.processFiles(data, HideRequest(HideOrUnHide.HIDE, "photo", false))
    }


    override val fileType: Int
        get() = 2

    override val binding: FragmentVideoListBinding?
        get() = mBinding


    override fun getEmptyPagingDataDefLayout(context: Context): ViewBinding {
        return PhotoListDefaultLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun registerActivityResult() {
        // Each registration passes its own index to PhotoFragmentCallback: 0 here, 1 for add-media
        // and 2 for camera. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        ViewHelper.getLiveEvent(SelectHideFileData::class.java,"selection_photo_result").observe(viewLifecycleOwner, PhotoFragmentCallback(this, 0))
    }

    override fun registerAddMedia() {
        ViewHelper.getLiveEvent(Any::class.java, "Add_Photo_File/videoActivity/photoListFragment").observe(viewLifecycleOwner, PhotoFragmentCallback(this, 1))
    }

    override fun registerCamera() {
        ViewHelper.getLiveEvent(Any::class.java, "Add_Photo_Camera/videoActivity/PhotoFragment").observe(viewLifecycleOwner, PhotoFragmentCallback(this, 2))
    }

    override val viewModel: FileListViewModel
        get() = mViewModel

    override fun initLauncher() {
        // TakePicture reports only success or failure, so the captured image is found through
        // mediaURI.
        launcher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            // 回调逻辑
            if (isSuccess) {
                val uri = mediaURI
                if (uri != null) {
                    // Falls back to Utils.getApp() when AppHolder.application is null.
                    val application = AppHolder.application ?: Utils.getApp()
                    val result: SelectionVideoResult? =
                        MediaFiles.buildSelectionResult(application, uri, fileType)
                    // When buildSelectionResult returns null, processFiles is still called, with a
                    // null list.
                    mViewModel.processFiles(result?.let { listOf(it) }, HideRequest(HideOrUnHide.HIDE, "photo", false))
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    override fun initData() {
        super.initData()
    }


    override fun routerMedia(mediaPath: String?, enhanced: Boolean,id:Long) {
        // The viewer receives mediaPath, enhanced and id as extras under exactly these keys.
        Router.with(this).host("lib_media").path("show_photo/Activity").putString("mediaPath", mediaPath)
            .putBoolean("enhanced", enhanced).putLong("id", id).forward()
    }


}
