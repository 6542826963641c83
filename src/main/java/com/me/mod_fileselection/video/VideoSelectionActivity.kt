/*
 * Lists the device's videos from MediaStore in a three-column grid, with a folder list and a paged
 * preview list in which the single playerView and ExoPlayer are moved into the page being shown.
 * loadVideos reads the rows newest first and hands them to VideoListRefreshCoroutine; setupViews
 * binds the adapters to the view model's LiveData and flows and turns clicks into writes on those
 * same fields. viewModel.selectionState decides which panel is visible: 1 shows the folder list, 2
 * shows the preview, and any other value hides both. The back key steps back through these states
 * (2 to 3, 1 to 0). The player is created in setupViews, paused and resumed with the lifecycle,
 * and released in onDestroy.
 */
package com.me.mod_fileselection.video

import com.bumptech.glide.AppHolder
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.me.mod_fileselection.R
import com.me.mod_fileselection.databinding.ActivitySelectionBinding
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.me.mod_hidevideo.ui.video.in_folder_video.videoplay.PlayerEventListener
import com.me.mod_notepad.preview.hideView
import com.me.mod_notepad.preview.onBackClick
import com.me.mod_notepad.preview.onDebounceClick
import com.me.mod_notepad.preview.resString
import com.me.mod_notepad.preview.showView
import com.me.mod_notepad.preview.singleClick
import com.me.mod_notepad.preview.throttleClick
import com.almevio.framework.R.drawable
import com.almevio.framework.R.string
import com.almevio.framework.base.BaseMvvmActivity
import com.almevio.framework.manager.PreviewLinearLayoutManager
import com.xiaojinzi.component.anno.RouterAnno
import app.bridge.TypedWrapper
import app.folder.AllFolderNameProvider
import kb.ItemChildClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.DebugLog
import outline.RoundedOutlineProvider
import preview.PreviewAdapter
import preview.VideoPreviewAdapter
import app.preview3.FileInfo
import app.preview3.PreviewState
import app.preview3.VideoListRefreshCoroutine
import app.ui.LoadingDialogManager
import fileselection.video.callbacks.FolderButtonAction
import fileselection.video.callbacks.FolderLoadAction
import fileselection.video.callbacks.PreviewLoadAction
import fileselection.video.callbacks.ViewClickAction

/**
 * Reached through the component router at the path given in RouterAnno.
 */
@RouterAnno(path = "file_video_selection/Activity")
class VideoSelectionActivity : BaseMvvmActivity<ActivitySelectionBinding, PreviewState>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    var playerView: StyledPlayerView? = null
    lateinit var adapter: VideoPreviewAdapter
    var pendingPosition: Int = 0
    /**
     * Holds the uri now loaded in the player, so playVideoAt can skip re-preparing when the same
     * video is shown again.
     */
    var currentPlayUrl: Uri? = null
    var player: ExoPlayer? = null
    @JvmField
    var selectionMode: Int? = 0
    val autoPlay = true
    val scrollListener = TypedWrapper(this, 7)
    val playerListener = PlayerEventListener(this, 1)
    /**
     * The dialog manager is created on first access of value, so dismissLoadingDialog builds it if
     * it has not been shown before.
     */
    val loadingDialog = lazy { LoadingDialogManager(this) }

    fun dismissLoadingDialog() = loadingDialog.value.hide()

    // Moves the shared player view into the item at the given position and starts playback there
    fun playVideoAt(position: Int, view: View?) {
        // A null view or a position with no item or uri returns early, before the player view is
        // moved, so it stays in its current container.
        if (view == null) return
        val item = adapter.getItemOrNull(position)
        val playUrl = item?.uri ?: return
        (playerView?.parent as? FrameLayout)?.removeAllViews()
        // The player view is first taken out of its old FrameLayout, because a View that still has
        // a parent cannot be added to another one. removeAllViews clears every child of that old
        // container, not only the player view.
        view.findViewById<FrameLayout>(R.id.fl_container).addView(playerView)
        // With the same uri as before, the media item is not reset, so playback carries on from
        // its current position and only playWhenReady is set again.
        if (currentPlayUrl != playUrl) {
            val mediaItem = MediaItem.fromUri(playUrl)
            player?.setMediaItem(mediaItem)
            player?.prepare()
            // REPEAT_MODE_ONE loops the current video without end.
            player?.repeatMode = Player.REPEAT_MODE_ONE
            currentPlayUrl = playUrl
            // The listener is added each time a new uri is loaded, and onDestroy removes it.
            player?.addListener(playerListener)
        }
        player?.playWhenReady = true
    }

    fun selectAll(folderName: String) {
        // Each uri is added at most once to mediaScanner, so running select-all again creates no
        // duplicates. folderPositions marks selected items with 1.
        viewModel.allVideos.map { item ->
            val path = item.uri.toString()
            // mediaScanner holds the selected uris as strings. The contains check makes repeated
            // select-all runs add nothing twice.
            val selectedPaths = viewModel.mediaScanner
            if (!selectedPaths.contains(path)) {
                selectedPaths.offer(item.uri.toString())
                viewModel.folderPositions[item.uri] = 1
            }
        }
        // The folder data and video list are rebuilt only after every video has been marked, so
        // observers receive one refresh that already holds the new state.
        viewModel.loadFolders()
        viewModel.publishVideoList()
        binding.imgPreviewClick.setImageResource(drawable.ic_system_folder_click)
        // This write to the map in folderSelection.value is what the allSelection click reads to
        // decide between selecting and clearing.
        viewModel.folderSelection.value[folderName] = true
    }

    fun unselectAll(folderName: String) {
        // map is used only for its side effects. Every video is removed and set to -1 whether or
        // not it was selected before.
        viewModel.allVideos.map { item ->
            val path = item.uri.toString()
            viewModel.mediaScanner.remove(path)
            viewModel.folderPositions[item.uri] = -1
        }
        viewModel.loadFolders()
        viewModel.publishVideoList()
        binding.imgPreviewClick.setImageResource(drawable.ic_selection_not_click)
        viewModel.folderSelection.value[folderName] = false
    }

    /**
     * position is a shared Ref.IntRef that the page and navigation callbacks in setupViews write,
     * so this always reads the page last recorded there. An isClick value other than 1 or -1
     * leaves the icon unchanged.
     */
    fun updatePreviewState(position: Ref.IntRef) {
        val item = adapter.items[position.element]
        binding.textNowNumber.text = item.position.toString()
        val imgPreviewClick = binding.imgPreviewClick
        when (item.isClick) {
            -1 -> imgPreviewClick.setImageResource(drawable.ic_selection_not_click)
            1 -> imgPreviewClick.setImageResource(drawable.ic_system_folder_click)
        }
        DebugLog.d("imgPreviewClick", TAG)
    }

    override fun loadVideos() {
        // While this is 1 the grid is INVISIBLE; the observer in setupViews shows it again for any
        // other value.
        viewModel.selectedIndexLiveData.value = 1
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentResolver = (AppHolder.application ?: Utils.getApp()).contentResolver
        // runCatching keeps a failing query from throwing out of loadVideos. Its result is the Job
        // launched at the end, or null when the query throws or returns no cursor.
        kotlin.runCatching {
            contentResolver.query(
                uri,
                arrayOf(
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION
                ),
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED
            )?.use { cursor ->
                val result = arrayListOf<FileInfo>()
                // These three indexes are resolved once. The other columns are looked up again on
                // every row.
                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

                // The sort column has no direction, so rows come oldest first by DATE_ADDED, and
                // the reverse below turns that into newest first.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val videoUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    val name =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    val createTime =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                    val size = cursor.getLong(sizeIndex)
                    val duration = cursor.getLong(durationIndex)
                    val type = -1
                    // The continue in the arguments skips a row whose path or name is null before
                    // any FileInfo is built. For example, rows with ids 5, 6 and 7 where 6 has a
                    // null name give a list of 7 and 5 after the reverse. Every entry gets type
                    // -1.
                    result += FileInfo(
                        id,
                        path ?: continue,
                        name ?: continue,
                        videoUri,
                        createTime,
                        size,
                        duration,
                        type
                    )
                }
                // newest first
                result.reverse()
                // The list is finished before this launch, and the refresh then runs on the IO
                // dispatcher in the view model's scope.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    VideoListRefreshCoroutine(viewModel, result).run()
                }
            }
        }.also {
            // Any exception is logged under one fixed message, and its details are not kept.
            it.exceptionOrNull()?.let {
                DebugLog.e("getMedia query error", "video")
            }
            // The grid is shown again at once only when there is no result, meaning the query
            // threw or returned no cursor.
            if (it.getOrNull() == null) viewModel.selectedIndexLiveData.value = 0
        }
        // Root name and titles are set even when the query failed, so the header always shows the
        // all-videos title.
        viewModel.rootPath = AllFolderNameProvider.getName()
        viewModel.allVideosTitle = string.all_videos.resString()
        viewModel.titleLiveData.value = string.all_videos.resString()
    }

    override fun setupViews(bundle: Bundle?) {
        // A state of 0 or 3 hides both the folder list and the preview, which leaves only the
        // grid.
        viewModel.selectionState.observe(this) { state ->
            binding.rcFolder.visibility = if (state == 1) View.VISIBLE else View.GONE
            binding.rcPreview.visibility = if (state == 2) View.VISIBLE else View.GONE
        }
        val rcFile = binding.rcFile
        // The grid and the folder list use the same PreviewAdapter class and are told apart only
        // by the second argument, 1 here and 0 below.
        val fileAdapter = PreviewAdapter(lifecycleScope, 1)
        val manager = GridLayoutManager(this, 3)
        rcFile.adapter = fileAdapter
        rcFile.layoutManager = manager
        lifecycleScope.launch {
            PreviewLoadAction(this@VideoSelectionActivity, fileAdapter).run()
        }
        fileAdapter.addOnItemChildClickListener(R.id.img_click, ItemChildClickListener(this, 1))
        // A tap on a grid cell records the position for the preview observer below and then opens
        // the preview panel with state 2.
        fileAdapter.setOnItemClickListener { _, _, position ->
            viewModel.previewNavState.value = position
            viewModel.selectionState.value = 2
        }
        binding.constraintHideButton.singleClick {
            ViewClickAction(this, 6).invoke(null)
        }
        viewModel.selectedIndexLiveData.observe(this) {
            binding.rcFile.visibility = if (it == 1) View.INVISIBLE else View.VISIBLE
        }
        //图片文件夹选项
        val rcFolder = binding.rcFolder
        val folderAdapter = PreviewAdapter(lifecycleScope, 0)
        rcFolder.layoutManager = LinearLayoutManager(this)
        rcFolder.adapter = folderAdapter
        lifecycleScope.launch {
            // submitList is called for each list the flow emits while lifecycleScope is active.
            viewModel.videosFlow.collect { folderAdapter.submitList(it) }
        }
        // Choosing a folder closes the list with state 0.
        folderAdapter.setOnItemClickListener { _, _, position ->
            viewModel.selectFolder(position)
            viewModel.selectionState.value = 0
        }
        binding.changeFolder.onDebounceClick {
            viewModel.selectionState.value = 1
        }
        binding.selectionBack.onBackClick {
            finish()
        }
        viewModel.titleLiveData.observe(this) {
            binding.changeFolderText.text = it
        }
        // Both branches set the same texts, so layout direction does not change the result.
        if (ViewUtils.isLayoutRtl()) {
            binding.textHideStart.text =
                string.hide_start.resString() + string.hide_start_bracket.resString()
            binding.textHideEnd.text =
                string.hide_end.resString()
        } else {
            binding.textHideStart.text =
                string.hide_start.resString() + string.hide_start_bracket.resString()
            binding.textHideEnd.text =
                string.hide_end.resString()
        }
        //设置按钮点击圆角
        binding.constraintFolderButton.apply {
            this.outlineProvider =
                RoundedOutlineProvider(33, 1)
            // clipToOutline makes the views and their children draw only inside the rounded
            // outline set on the line before.
            this.clipToOutline = true
        }
        binding.constraintHideButton.apply {
            this.outlineProvider =
                RoundedOutlineProvider(33, 1)
            this.clipToOutline = true
        }
        // 文件夹选项数据加载
        val mFolderList = ArrayList<Any>()
        // mFolderList starts empty and is filled by FolderLoadAction, the same list
        // FolderButtonAction reads when the folder button is tapped.
        lifecycleScope.launch {
            FolderLoadAction(this@VideoSelectionActivity, mFolderList).run()
        }
        viewModel.loadState.observe(this) {
            // The hide button is enabled only while loadState holds an Int greater than 0. Any
            // other type makes the cast throw.
            binding.constraintHideButton.isEnabled = it as Int > 0
        }
        // The hide button names the folder the videos go to.
        viewModel.loadingState.observe(this, FunctionObserverAdapter(8, ViewClickAction(this, 0)))
        val constraintFolderButton = binding.constraintFolderButton
        // Because the test is != 0, a null selectionMode hides the button too.
        if (selectionMode != 0) {
            constraintFolderButton.hideView()
        } else {
            constraintFolderButton.showView()
        }
        //选择文件夹
        // The hidden folders FolderLoadAction puts in mFolderList are offered as the target.
        constraintFolderButton.singleClick(FolderButtonAction(mFolderList, this))
        viewModel.allSelectState.observe(this) {
            binding.allSelection.isSelected = it
        }
        // A single IntRef shared by the navigation observer, the page listener and the select
        // toggle, so all three act on the same preview page.
        val previewPosition = Ref.IntRef()
        //预览文件夹选项
        binding.backOnPreview.singleClick {
            viewModel.selectionState.value = 3
        }
        val rcPreview = binding.rcPreview
        val previewManager = PreviewLinearLayoutManager(this)
        // Page changes in the preview list are reported to scrollListener.
        previewManager.pageChangeListener = scrollListener
        rcPreview.layoutManager = previewManager
        // Up to three off-screen preview pages are cached, so they are not rebound when the user
        // scrolls back to them.
        rcPreview.setItemViewCacheSize(3)
        adapter = VideoPreviewAdapter(VideoPreviewAdapter.itemCallback)
        rcPreview.adapter = adapter
        viewModel.foldersLiveData.observe(this) {
            adapter.submitList(it)
        }
        // useController is false on the player view, so this tap is the only play/pause control.
        // It flips playWhenReady based on whether the player is playing at that moment.
        adapter.setOnItemClickListener { _, _, _ ->
            player?.let { it.playWhenReady = !it.isPlaying }
        }
        //预览选项
        viewModel.previewNavState.observe(this) { position ->
            previewPosition.element = position
            // The page is scrolled to and the header updated right after the position is stored,
            // so both reflect the grid cell that was tapped.
            rcPreview.scrollToPosition(position)
            updatePreviewState(previewPosition)
        }
        adapter.setOnPageSelectedListener { position ->
            previewPosition.element = position
            updatePreviewState(previewPosition)
        }
        // 预览点击按钮
        val imgPreviewClick = binding.imgPreviewClick
        // This toggles the item's state between 1 and -1 only. mediaScanner and folderPositions are
        // not updated here.
        imgPreviewClick.throttleClick(30L) {
            // The item is read through the shared position, so the toggle acts on the page now
            // shown.
            val item = adapter.items[previewPosition.element]
            item.isClick = if (item.isClick == 1) -1 else 1
            imgPreviewClick.setImageResource(
                if (item.isClick == 1) drawable.ic_system_folder_click
                else drawable.ic_selection_not_click
            )
        }
        // Icon updates from the view model can override the icon the toggle set above.
        viewModel.previewSelectState.observe(this) {
            binding.imgPreviewClick.setImageResource(
                if (it == 1) drawable.ic_system_folder_click else drawable.ic_selection_not_click
            )
        }
        // One player view is built here for the whole activity; playVideoAt moves it between
        // preview pages.
        val view = StyledPlayerView(this)
        view.controllerShowTimeoutMs = 10000
        view.setKeepContentOnPlayerReset(false)
        view.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        view.useController = false
        view.keepScreenOn = true
        playerView = view
        //播放器
        val builder = ExoPlayer.Builder(this)
        builder.setRenderersFactory(DefaultRenderersFactory(this))
        builder.setTrackSelector(DefaultTrackSelector(this))
        builder.setLoadControl(DefaultLoadControl())
        // The player is prepared with no media item, and playVideoAt later sets each video. With
        // autoPlay true, playback starts as soon as media is ready.
        val exoPlayer = builder.build()
        player = exoPlayer
        exoPlayer.playWhenReady = autoPlay
        playerView?.player = player
        player?.prepare()

        // 全选文件夹
        binding.allSelection.singleClick {
            // pendingTasks must hold at least one entry, since first() throws on an empty list.
            // Its first entry's type is the key into folderSelection.
            val folderName = viewModel.pendingTasks.first().type
            // Only a stored true leads to clearing. A false or missing entry selects every video.
            if (viewModel.folderSelection.value[folderName] == true) {
                unselectAll(folderName)
            } else {
                selectAll(folderName)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // In the preview (2) the state moves to 3 and in the folder list (1) it moves to
                // 0. Both return false without calling super, so the activity is not closed. Only
                // other states reach the default back handling.
                when (viewModel.selectionState.value) {
                    2 -> {
                        viewModel.selectionState.value = 3
                        false
                    }

                    1 -> {
                        viewModel.selectionState.value = 0
                        false
                    }

                    0 -> {
                        super.onKeyDown(keyCode, event)
                    }

                    else -> super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        player?.let {
            it.playWhenReady = false
            // Playback is stopped before release, and the reference is then cleared so later
            // lifecycle calls such as onResume find no player.
            it.stop()
            it.release()
            it.removeListener(playerListener)
        }
        player = null
        // The view's player is set to null so the released player is no longer attached to it.
        playerView?.adViewGroup?.removeAllViews()
        playerView?.player = null
        playerView = null
        super.onDestroy()
    }

    /**
     * Set only by onPause and cleared by onResume, so one resume matches at most one lifecycle
     * pause.
     */
    private var pausedByLifecycle = false

    override fun onPause() {
        super.onPause()
        // Only a player that is actually playing is paused. A video the user paused stays paused,
        // and resume restarts only a video that was paused here.
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
            pausedByLifecycle = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a video that onPause paused is restarted. After onDestroy has cleared the player,
        // nothing happens.
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            player?.playWhenReady = true
        }
    }
}
