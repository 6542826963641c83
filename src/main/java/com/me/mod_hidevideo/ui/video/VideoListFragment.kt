/*
 * Shows the list of hidden videos and feeds newly captured or selected videos into hiding. Each
 * video, whether it comes from the camera launcher or from the selection screen, goes to
 * HideVideoRepository.hideVideos with a HIDE request for "video". Live events keyed by string
 * names trigger chooseFile, camera and the handling of selection results, and each observer is
 * tied to the view lifecycle. camera() stores mediaURI, which the launcher callback set up in
 * initLauncher reads back after capture.
 */
package com.me.mod_hidevideo.ui.video

import app.preview.ActivityUtils2
import android.content.Context
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.me.mod_hidevideo.databinding.FragmentVideoListBinding
import com.me.mod_hidevideo.databinding.VideoListDefaultLayoutBinding
import com.me.mod_hidevideo.ui.base.file_list.BaseHideFragment
import com.me.mod_hidevideo.ui.base.file_list.FileListViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult
import com.almevio.framework.hidefile.HideOrUnHide
import com.xiaojinzi.component.anno.FragmentAnno
import com.xiaojinzi.component.impl.Router
import app.ui.DebugLog
import app.hidefile.HideRequest
import app.hidevideo.HideVideoRepository
import app.media3.MediaFiles

@FragmentAnno("hide_video_list/Fragment")
class VideoListFragment : BaseHideFragment<FragmentVideoListBinding>() {
    override val binding: FragmentVideoListBinding
        get() = mBinding
    override fun getEmptyPagingDataDefLayout(context: Context): androidx.viewbinding.ViewBinding =
        VideoListDefaultLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * The value 1 is passed as mediaType to buildSelectionResult, where the comment in that call
     * marks 1 as video.
     */
    override val fileType: Int
        get() = 1


    override val viewModel: FileListViewModel
        get() = mViewModel
    /**
     * Created lazily and scoped to this fragment; the viewModel override returns this same
     * instance.
     */
    val mViewModel by viewModels<HideVideoRepository>()

    override fun initLauncher() {
        launcher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) {
            // false means the capture did not succeed, so nothing is hidden.
            if (!it) return@registerForActivityResult
            // The URI comes from camera(); a null value stops the callback here.
            val uri = mediaURI ?: return@registerForActivityResult
            // Uses the application from AppHolder and falls back to Utils.getApp() when that is
            // null.
            val app = AppHolder.application ?: Utils.getApp()
            val selectedFile = MediaFiles.buildSelectionResult(
                context = app,
                uri = uri,
                mediaType = fileType
                //0 image ,1 video
            )
            // If no selection result can be built from the URI, hideVideos receives null instead
            // of an empty list.
            val s = if (selectedFile == null) null else listOf(selectedFile)
            mViewModel.hideVideos(
                selectedFiles = s,
                request = HideRequest(HideOrUnHide.HIDE, "video", false)
            )
        }
    }

    fun myActivityResult(list: List<SelectionVideoResult>?) {
        // Only the activity on top of the stack handles the selection
        if (ActivityUtils2.activityStack
                .last() != requireActivity()
        ) return
        // Null or empty selections are ignored, so hideVideos is only called with at least one
        // video.
        if (list.isNullOrEmpty()) return
        mViewModel.hideVideos(
            selectedFiles = list,
            request = HideRequest(HideOrUnHide.HIDE, "video", false)
        )
    }

    override fun registerActivityResult() {
        // Selection results come back through this event after chooseFile opens the selection
        // activity.
        ViewHelper.liveEvent(SelectHideFileData::class.java, "selection_video_result").observe(
            viewLifecycleOwner
        ) {
            myActivityResult(it.data)
        }
    }

    override fun registerAddMedia() {
        ViewHelper.liveEvent(Any::class.java, "AddFile_VideoList/videoActivity/videoListFragment").observe(viewLifecycleOwner) {
            chooseFile()
        }
    }

    override fun registerCamera() {
        ViewHelper.liveEvent(Any::class.java, "Add_Video_Camera/videoActivity/videoListFragment").observe(viewLifecycleOwner) {
            camera()
        }
    }

    fun camera() {
        // If the launcher is null, mediaURI becomes null and a later capture callback would stop
        // at the null check.
        mediaURI = launcher?.let { startSystemCameraVideo(it) }
        DebugLog.logEvent("VideoListFragment Add_Video_Camera", DebugLog.eventLevel)
    }

    fun chooseFile() {

        // Opens the video selection activity with 0 under "jump/selection/activity". The chosen
        // videos arrive through the "selection_video_result" event, not through this call.
        Router.with(this)
            .host("mod_fileselection")
            .path("file_video_selection/Activity")
            .putInt("jump/selection/activity", 0)
            .forward()
    }

    override fun routerMedia(mediaPath: String?, enhance: Boolean, id: Long) {
        // Sends the path, the enhanced flag and the id to the player activity.
        Router.with(this)
            .host("lib_media")
            .path("play_video/Activity")
            .putString("mediaPath", mediaPath)
            .putBoolean("enhanced", enhance)
            .putLong("id", id)
            .forward { }
    }
}
