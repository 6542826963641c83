/*
 * Plays a file with ExoPlayer and, when closed, hides the file again and records its list
 * position. initView builds the player and binds it to the view. initData loads filePath, stores
 * savedPosition under a fixed MMKV key and starts playback. onDestroy runs the hide request,
 * updates HideVideoDao when hiding succeeded, and only then stops and releases the player.
 */
package com.me.lib_media

import android.net.Uri
import android.os.Bundle
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.me.lib_media.databinding.ActivityPlayVideoBinding
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.almevio.framework.base.BaseDataBindActivity
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.xiaojinzi.component.anno.RouterAnno
import app.analytics.MmkvHolderC
import app.recyclebin2.HideVideoDao
import java.nio.file.Paths

@RouterAnno(path = "play_video/Activity")
class PlayVideoActivity : BaseDataBindActivity<ActivityPlayVideoBinding>() {

    @JvmField var filePath:String? = null
    var player:ExoPlayer? = null
    /**
     * Defaults to false, yet any non-null value, false included, triggers the hide step in
     * onDestroy; the value itself is passed into HideRequest.
     */
    @JvmField var shouldHide:Boolean? = false
    @JvmField var savedPosition:Long? = null


    override fun initView(savedInstanceState: Bundle?) {
        player = ExoPlayer.Builder(this)
            .setRenderersFactory(DefaultRenderersFactory(this))
            .setTrackSelector(DefaultTrackSelector(this))

            .setLoadControl(DefaultLoadControl())
            .build()
        binding.exoPlayer.player = player
    }


    override fun initData() {
        // With no filePath nothing is prepared, and the player built in initView stays idle.
        filePath?.let { mediaUrl ->
            savedPosition?.let {
                MmkvHolderC.store.encode("idkey", it)
            }
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            // Playback starts on its own as soon as prepare has buffered enough.
            player?.playWhenReady = true
        }
    }
    override fun onDestroy() {
        shouldHide?.let {
            val request = HideRequest(HideOrUnHide.HIDE,"file", it)
            filePath?.let {

                val result = FileHideUtils.processFile(Paths.get(it), request)
                if (result.type == ResultType.RESULT_OK) {
                    // The position is written only when hiding returned RESULT_OK with content and
                    // a savedPosition was supplied.
                    if (result.content != null && savedPosition!=null){
                        HideVideoDao.updatePosition(savedPosition!!,result.content!!,FileListCallback(10))
                    }
                }
            }
        }
        player?.apply {
            playWhenReady = false
            stop()
            release()
        }
        // Cleared after release so no later call reaches the released instance.
        player = null
        super.onDestroy()
    }
}
