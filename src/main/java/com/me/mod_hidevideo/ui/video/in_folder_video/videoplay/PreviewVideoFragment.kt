/*
 * Pages a folder's hidden videos in a RecyclerView and plays the visible one in a single
 * StyledPlayerView, which is moved into each page's fr_play_video frame. startPlay unhides the
 * page's file through FileHideUtils, records the unhidden path in needHidePath by adapter
 * position, and reloads the player only when the URI differs from mPlayUrl. endExoPlay re-hides
 * each recorded path still marked false and empties the map. The player and its view begin null
 * and are made in initView, so startPlay before that leaves nothing playing, and onDestroyView
 * releases them after re-hiding.
 */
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
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentPreviewVideoBinding
import com.me.mod_hidevideo.ui.video.in_folder_video.InFolderViewModel
import com.me.mod_hidevideo.ui.video.in_folder_video.videolist.HideVideoInFolderViewModel
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.almevio.framework.manager.PreviewLinearLayoutManager
import com.xiaojinzi.component.anno.FragmentAnno
import app.filedata.DataSaveFilePreviewMsg
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import app.fileinfo.FileInfoDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import q3.BaseListAdapter
import app.recyclebin.RecycleBinRecord
import timber.log.Timber
import java.nio.file.Paths

/**
 * The folder's videos, one page each, swiped sideways. The page on screen is unhidden in place
 * (its hidden file renamed back and its bytes restored), played by one shared ExoPlayer view, and
 * hidden again when its page leaves the screen, when the page is left for the list, or when the
 * view goes.
 */
@FragmentAnno("path_folder_internal_media_play/Fragment")
class PreviewVideoFragment : BaseFragment<FragmentPreviewVideoBinding>() {
    val TAG: String = "PreviewVideoFragment"
    var adapter: PreviewVideoAdapter? = null
    private var mPlayView: StyledPlayerView? = null
    /**
     * Null until initPlayerView and again after clearExoPlayer; every call goes through ?. so
     * calls made then do nothing.
     */
    var mExoPlayer: ExoPlayer? = null
    /**
     * The URI last given to the player; startPlay compares against it to skip reloading, and
     * endExoPlay and clearExoPlayer reset it so the next start reloads.
     */
    private var mPlayUrl: Uri? = null
    private val mStartAutoPlay = true
    var mPlayingPosition = 0
    val acViewModel: InFolderViewModel by activityViewModels()
    val faViewModel: HideVideoInFolderViewModel by activityViewModels()
    /**
     * The record now shown; besides the title and the info dialog, endExoPlay falls back to its
     * enhanced flag when the adapter has no item at a recorded position.
     */
    var nowRoomInfo = MutableStateFlow<RecycleBinRecord?>(null)
    /**
     * Adapter position to unhidden path, where state false means it must still be hidden; unhiding
     * the same page twice overwrites its one entry, so one re-hide covers it.
     */
    val needHidePath = hashMapOf<Int, DataSaveFilePreviewMsg>()

    /**
     * Handed to the layout manager as its pageChangeListener in initRecycleView.
     */
    private val onViewPagerListener = PreviewItemListener(this)

    private fun setView() {
        this.mBinding?.includedProcess?.root?.let(ViewHelper::hideViewForAView)
        // The shown record's name follows nowRoomInfo (nulls are skipped).
        lifecycleScope.launch { RoomInfoCollector.collect(this@PreviewVideoFragment) }
    }

    private fun setClick() {
        this.mBinding?.backButton?.setOnClickListener(PreviewVideoClickListener(this, 0))
        this.mBinding?.imageView5?.setOnClickListener(PreviewVideoClickListener(this, 1))
    }

    /** Back: the list page shows again, then the current file is stopped and hidden again. */
    internal fun onBackClick(view: View?) {
        acViewModel.viewMode.value = 1
        endExoPlay()
    }

    internal fun onRoomInfoClick(view: View?) {
        // With no current record the tap does nothing.
        nowRoomInfo.value?.let { FileInfoDialog(requireActivity(), it).show() }
    }

    /**
     * Prepares the player with no media item; the view stays detached until startPlay puts it into
     * a page. Always returns true.
     */
    private fun initPlayerView(): Boolean {
        // 创建一个新的StyledPlayerView
        val playerView = initStylePlayView()
        mPlayView = playerView
        mExoPlayer = this.initExoPlayer()
        mExoPlayer?.playWhenReady = mStartAutoPlay
        mPlayView?.player = mExoPlayer
        mExoPlayer?.prepare()
        return true
    }

    private fun initRecycleView() {
        this.mBinding?.rcPreview?.layoutManager =
            PreviewLinearLayoutManager(requireContext()).also { it.pageChangeListener = onViewPagerListener }
        // Keeps one off-screen page view cached besides those shown.
        this.mBinding?.rcPreview?.setItemViewCacheSize(1)
        adapter = PreviewVideoAdapter(PreviewVideoAdapter.diffCallback)
        this.mBinding?.rcPreview?.adapter = adapter
        // Points at the companion's empty handler, so taps on pages do nothing.
        adapter?.onItemClickListener = ::onViewPagerItemClick
    }

    private fun initStylePlayView(): StyledPlayerView {
        val playerView = StyledPlayerView(requireContext())
        playerView.controllerShowTimeoutMs = 1000
        // False clears the last frame when the player is reset rather than leaving it on screen.
        playerView.setKeepContentOnPlayerReset(false)
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView.useController = false
        playerView.keepScreenOn = true
        return playerView
    }

    private fun initExoPlayer(): ExoPlayer {
        val builder = ExoPlayer.Builder(requireContext())
        builder.setRenderersFactory(DefaultRenderersFactory(requireContext()))
        builder.setTrackSelector(DefaultTrackSelector(requireContext()))
        builder.setLoadControl(DefaultLoadControl())
        return builder.build()
    }

    /**
     * Does nothing without a page view or while the fragment is not visible, so pages reported
     * during hiding cannot unhide files. The record's nowPosition is the hidden file's path and
     * its enhanced flag goes with both the unhide and the later re-hide.
     */
    fun startPlay(position: Int, view: View?) {
        if (view == null) return
        if (!isVisible) return
        (adapter?.getItem(position) as RecycleBinRecord?)?.run {
            val data = FileHideUtils.processFile(
                Paths.get(this.nowPosition.toString()),
                HideRequest(HideOrUnHide.UNHIDE, "file", this.enhanced == true)
            )
            // A failed unhide returns before the player or needHidePath is touched.
            if (data.type != ResultType.RESULT_OK) return
            // Recorded before playback starts, so endExoPlay re-hides the file even if playback
            // then fails.
            needHidePath.put(position, DataSaveFilePreviewMsg(false, data.content))
            val needHide = Uri.fromFile(java.io.File(data.content.toString()))
            (mPlayView?.parent as? ViewGroup)?.removeView(mPlayView)
            val tagetView = view.findViewById<FrameLayout>(R.id.fr_play_video)
            tagetView.addView(mPlayView)
            // 只有媒体路径改变时才重新创建MediaItem并更新ExoPlayer的媒体源
            if (mPlayUrl != needHide) {
                val mediaItem = MediaItem.fromUri(needHide)
                mExoPlayer?.setMediaItem(mediaItem)
                mExoPlayer?.prepare()
                // The single item loops until the page changes.
                mExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                mPlayUrl = needHide
                // The listener is one shared instance; removing before adding keeps it registered
                // once however many files are loaded.
                mExoPlayer?.removeListener(playerBackListener)
                mExoPlayer?.addListener(playerBackListener)
            } else {
                // The same file again (its page came back): it was stopped, so prepare it anew.
                mExoPlayer?.prepare()
            }
            mExoPlayer?.playWhenReady = true
        }
    }

    /**
     * A released ExoPlayer cannot be reused, so both references are dropped and initPlayerView
     * must run again, as it does in the next initView.
     */
    private fun clearExoPlayer() {
        mExoPlayer?.apply {
            playWhenReady = false
            stop()
            removeListener(playerBackListener)
            release()
        }
        mExoPlayer = null
        mPlayView?.adViewGroup?.removeAllViews()
        mPlayView?.player = null
        (mPlayView?.parent as? ViewGroup)?.removeView(mPlayView)
        mPlayView = null
        mPlayUrl = null
    }

    /**
     * Stops but leaves the view attached. Example: after pages 2 and 3 were shown the map holds
     * {2, 3}; both files are hidden again with their own records' enhanced flags and the map is
     * emptied.
     */
    private fun endExoPlay() {
        mExoPlayer?.stop()
        // Files unhidden for playback are hidden again
        needHidePath.forEach { (pos, data) ->
            if (!data.state) {
                // Entries with no path are skipped, and the result of hiding is not checked.
                data.path?.run {
                    val record = adapter?.getItem(pos) as RecycleBinRecord?
                    FileHideUtils.processFile(
                        Paths.get(this),
                        HideRequest(HideOrUnHide.HIDE, "file", (record ?: nowRoomInfo.value)?.enhanced == true)
                    )
                }
            }
        }
        needHidePath.clear()
        // The next start loads its file anew (it was hidden again).
        mPlayUrl = null
    }

    /**
     * Stops without re-hiding and keeps mPlayUrl, so a later startPlay for the same file only
     * prepares it again.
     */
    private fun stopPlay() {
        mExoPlayer?.run {
            stop()
        }
    }

    val playerBackListener = object : Player.Listener {
        // The activity's loading bar shows while idle or buffering and hides once ready or ended.
        override fun onPlaybackStateChanged(playbackState: Int) {
            // 1 idle, 2 buffering, 3 ready, 4 ended
            when (playbackState) {
                Player.STATE_BUFFERING, Player.STATE_IDLE -> {
                    stopFg()
                }
                else -> startFg()
            }
        }
    }

    /**
     * Looks the bar up in the activity, not the fragment's view; nothing happens when it is
     * absent.
     */
    private fun stopFg() {
        activity?.findViewById<ProgressBar>(R.id.pb_loading)?.isVisible = true
    }

    private fun startFg() {
        activity?.findViewById<ProgressBar>(R.id.pb_loading)?.isVisible = false
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        Timber.tag(TAG).d("initView Fragment")
        setView()
        setClick()
        initRecycleView()
        // Runs after the recycler is set up; any startPlay before this point finds no player.
        initPlayerView()
    }

    override fun initData() {
        // The folder's files (as the list last published them) fill the pages, and the position
        // the list opened is scrolled to.
        lifecycleScope.launch { FaViewModelCollector.collect(this@PreviewVideoFragment) }
        lifecycleScope.launch { AcViewModelCollector.collect(this@PreviewVideoFragment) }
    }

    override fun onDestroyView() {
        // Files still unhidden are hidden again, then the player goes with the view (the player
        // view is created per view instance in initView).
        endExoPlay()
        clearExoPlayer()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            endExoPlay()
        } else {
            // Shown again: the page on screen starts.
            (mBinding?.rcPreview?.layoutManager as? PreviewLinearLayoutManager)?.reportCurrentPage()
        }
    }

    /**
     * Only stops playback, so files unhidden for playback stay unhidden while the app is in the
     * background until the page is hidden or the view destroyed.
     */
    override fun onStop() {
        super.onStop()
        stopPlay()
    }

    companion object {
        // Item clicks need no handling in the preview list
        internal fun onViewPagerItemClick(adapter: BaseListAdapter, view: View, position: Int) {
        }

        /**
         * Let code that holds just a fragment reference reach the back and info handlers.
         */
        @JvmStatic
        fun `access$onBackClick`(fragment: PreviewVideoFragment, view: View?) = fragment.onBackClick(view)

        @JvmStatic
        fun `access$onRoomInfoClick`(fragment: PreviewVideoFragment, view: View?) = fragment.onRoomInfoClick(view)
    }
}
