package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.almevio.framework.base.BaseFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.catch_
import com.google.android.exoplayer2.const__2
import com.google.android.exoplayer2.import__2
import com.google.android.exoplayer2.j0_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.while__2
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentPreviewVideoBinding
import com.me.mod_hidevideo.ui.video.in_folder_video.InFolderViewModel
import com.me.mod_hidevideo.ui.video.in_folder_video.videolist.HideVideoInFolderViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.almevio.framework.manager.OnViewPagerListener
import com.almevio.framework.manager.PreviewLinearLayoutManager
import com.xiaojinzi.component.anno.FragmentAnno
import app.filedata.DataSaveFilePreviewMsg
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.fileinfo.FileInfoDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listadapter.BaseListAdapter
import app.recyclebin.RecycleBinRecord
import timber.log.Timber
import java.nio.file.Paths

@FragmentAnno("path_folder_internal_media_play/Fragment")
class PreviewVideoFragment : BaseFragment<FragmentPreviewVideoBinding>() {
    var adapter: FolderAdapter? = null
    private var mPlayView: StyledPlayerView? = null
    var mExoPlayer: import__2? = null
    private var mPlayUrl: Uri? = null
    private val mStartAutoPlay = true
    var mPlayingPosition = 0
    val acViewModel: InFolderViewModel by activityViewModels()
    private val faViewModel: HideVideoInFolderViewModel by activityViewModels()
    var nowRoomInfo = MutableStateFlow<RecycleBinRecord?>(null)
    val needHidePath = hashMapOf<Int,DataSaveFilePreviewMsg>()


    private fun setView() {
        this.mBinding?.includedProcess?.root?.let(ViewHelper::hideViewForAView)
        lifecycleScope.launch {
            nowRoomInfo.collectLatest { info ->
                if (!isVisible) return@collectLatest
                this@PreviewVideoFragment.mBinding?.includedProcess?.let {
                    if (info != null) {
                        it.tvInfoDetail.text = info.recordName
                        it.tvHealth.text = "${info.health}"
                    } else {
                        // A null record shows placeholder text rather than values from the
                        // previous record.
                        it.tvInfoDetail.text = "-----"
                        it.tvHealth.text = "-----"
                    }
                }
            }

        }
    }

    private fun setClick() {
        this.mBinding?.backButton?.setOnClickListener {
            // The pager switches first, then the current file is stopped and hidden again.
            acViewModel.pager.selectPage(1)
            endExoPlay()

        }
        this.mBinding?.imageView5?.setOnClickListener {
            // The dialog opens only when a record has been loaded.
            nowRoomInfo.value?.let { FileInfoDialog(requireActivity(), it).show() }
        }
    }

    private fun initPlayerView(): Boolean {
        // 创建一个新的StyledPlayerView
        val playerView = initStylePlayView()
        mPlayView = playerView
        mExoPlayer = this.initExoPlayer()
        mExoPlayer?.w(mStartAutoPlay)
        mPlayView?.setPlayer(mExoPlayer)
        mExoPlayer?.q()
        return true
    }

    private fun initRecycleView(){
        this.mBinding?.rcPreview?.layoutManager =
            PreviewLinearLayoutManager(requireContext()).also { it.pageChangeListener = onViewPagerListener }
        // Only one off-screen item view is kept, which limits how many page views exist around the
        // one holding the player.
        this.mBinding?.rcPreview?.setItemViewCacheSize(1)
        adapter = FolderAdapter(FolderAdapter.diffCallback)
        this.mBinding?.rcPreview?.adapter = adapter
        adapter?.onItemClickListener = ::onViewPagerItemClick
    }

    private fun initStylePlayView(): StyledPlayerView {
        val playerView = StyledPlayerView(requireContext())
        playerView.controllerShowTimeoutMs = 1000
        playerView.setKeepContentOnPlayerReset(false)
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView.useController = false
        playerView.keepScreenOn = true
        return playerView
    }

    private fun initExoPlayer(): import__2 {
        val builder = while__2(requireContext())
        builder.new__3(const__2(requireContext()))
        builder.try__2(z5.while__2(requireContext()))
        builder.for__3(catch_())
        val exoPlayer = builder.build()
        return exoPlayer
    }

    private val onViewPagerListener = object : OnViewPagerListener {
        override fun onPageRelease(
            isNext: Boolean,
            position: Int,
            view: View?,
        ) {
            Timber.tag(TAG).d("onPageRelease: $position")
            // The released position is stored before the null check, so mPlayingPosition still
            // moves when the view is gone.
            mPlayingPosition = position
            view?:return
            // Playback stops and the unhidden files are hidden again before the shared view leaves
            // this page.
            stopPlay()
            endExoPlay()
            mPlayView?:return
            view.findViewById<AppCompatImageView>(R.id.img_fg).setImageDrawable(null)
            val group = mPlayView?.parent
            if (group is ViewGroup) group.removeAllViews()
        }

        override fun onPageSelected(
            position: Int,
            isBottom: Boolean,
            view: View?,
        ) {
            Timber.tag(TAG).d("onPageSelected: $position")
            mPlayingPosition = position
            view?:return
            val tagetView = view.findViewById<FrameLayout>(R.id.fr_play_video)
            Timber.tag(TAG).d("find: $tagetView")
            // A hidden fragment never starts playback, even when the pager reports a selection.
            if (!isVisible) return
            startPlay(position ,view)
        }
    }

    fun startPlay(position:Int,view: View?){
        if (view == null) return
        if (!isVisible) return
        adapter?.getItem(position)?.run {
            // The file is unhidden to a readable path before playback. If that fails, the method
            // returns before the player or its view are touched, so nothing needs hiding again.
            val data = FileHideUtils.hideOrUnhide(Paths.get(this.nowPosition.toString()), HideRequest(
                HideOrUnHide.UNHIDE, "file", this.enhanced == true
            ))
            if (data.resultType != ResultType.RESULT_OK) return
            // Entries with state false are hidden again by endExoPlay. The map is keyed by adapter
            // position, so a revisited position overwrites its earlier entry instead of adding a
            // duplicate.
            needHidePath.put(position,DataSaveFilePreviewMsg(false,data.path))
            val needHide = Uri.parse(data.path)
            // One player view is shared by all pages and moved into the selected item's frame. It
            // must be detached from its old parent first, because Android rejects adding a view
            // that already has a parent.
            if(mPlayView?.parent is FrameLayout) (mPlayView?.parent as FrameLayout).removeAllViews()
            val tagetView = view.findViewById<FrameLayout>(R.id.fr_play_video)
            tagetView.addView(mPlayView)
            // 只有媒体路径改变时才重新创建MediaItem并更新ExoPlayer的媒体源
            if (mPlayUrl != needHide) {
                val mediaItem = MediaItem.fromUri(needHide)
                mExoPlayer?.switch__3(mediaItem)
                mExoPlayer?.q()
                mExoPlayer?.x(1)
                mPlayUrl = needHide
                mExoPlayer?.continue__3(playerBackListener)
            }
            mExoPlayer?.w(true)
        }
    }

    private fun clearExoPlayer() {
        mExoPlayer?.apply {
            w(false)
            D()
            r()
            s(playerBackListener)
        }
        mExoPlayer = null
        mPlayView?.getAdViewGroup()?.let {
            it.removeAllViews()
        }
        mPlayView?.setPlayer(null)
        mPlayView = null
    }
    private fun endExoPlay(){
        mExoPlayer?.apply {
            D()
        }
        // Files unhidden for playback are hidden again
        needHidePath.forEach { (pos,data) ->
            if(!data.state){
              data.path?.run {
                  FileHideUtils.hideOrUnhide(Paths.get(this), HideRequest(HideOrUnHide.HIDE,"file", (nowRoomInfo.value as? RecycleBinRecord)?.enhanced == true))
              }
              return@forEach
           }
        }
        // Clearing the map means a later call re-hides nothing twice.
        needHidePath.clear()
    }

    private fun stopPlay(){
        mExoPlayer?.run {
            D()
        }
    }

    val playerBackListener = object: j0_2 {
        override fun t(playbackState: Int) {
            // 1 idle, 2 buffering, 3 ready, 4 ended
            when(playbackState){
                2, 1 -> {
                    // The loading bar is shown while idle or buffering. Every other state hides
                    // it.
                    stopFg()
                }
                4 -> {
                    startFg()
                }
                3 -> {
                    startFg()
                }
                else -> {
                    startFg()
                }
            }
        }
    }
    private fun idCollect() {
        lifecycleScope.launch {
            faViewModel.roomInfoId.collectLatest {
                // The record lookup runs only when the list has items. It reads the entry at the
                // position currently playing.
                if (faViewModel.flip.value.isEmpty()) {
                    return@collectLatest
                }
                if (it!=null){
                    // A null id leaves the shown record unchanged.
                    nowRoomInfo.value = faViewModel.flip.value.get(mPlayingPosition)
                }
            }
        }
    }

    private fun stopFg() {
        requireActivity().findViewById<ProgressBar>(R.id.pb_loading)?.isVisible = true
    }
    private fun startFg(){
        requireActivity().findViewById<ProgressBar>(R.id.pb_loading)?.isVisible = false
    }
    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.tag(TAG).d("initView Fragment")
        setView()
        setClick()
        initRecycleView()
        // The player is built after the list, so the pager listener can find mPlayView when the
        // first page is selected.
        initPlayerView()
        idCollect()
    }

    override fun initData() {
        lifecycleScope.launch {
            faViewModel.flip.collectLatest {
                // An empty list leaves the adapter's current items in place.
                if (faViewModel.flip.value.isEmpty()) {
                    Timber.tag(TAG).d("initData back")
                    return@collectLatest
                }
                Timber.tag(TAG).d("initData ${it.size} , first : ${it.first()} ")
                adapter?.setDiffList(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released with the view, because the player view is created per view
        // instance in initView.
        clearExoPlayer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            // Hiding the fragment stops playback and hides the unhidden files again.
            endExoPlay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment only halts playback. The unhidden files stay on needHidePath until
        // endExoPlay runs.
        stopPlay()
    }

    companion object {
        // Item clicks need no handling in the preview list
        internal fun onViewPagerItemClick(adapter: BaseListAdapter,view: View,position: Int){
        }
    }
}
