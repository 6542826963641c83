/*
 * Drives the preview pager from page events. Selecting or initializing a page records it as
 * mPlayingPosition, publishes its record to nowRoomInfo and starts playback. Releasing a page
 * pauses the player, detaches playerBackListener and hides that page's file again. needHidePath
 * maps page positions to DataSaveFilePreviewMsg entries, and a successful re-hide stores a fresh
 * entry with state true, which changes how a later selection of that page behaves.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import app.filedata.DataSaveFilePreviewMsg
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import java.nio.file.Paths
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ItemClickListener
import app.recyclebin.RecycleBinRecord

class PreviewItemListener(
    private val fragment: PreviewVideoFragment
) : ItemClickListener {

    override fun onPageSelected(index: Int, view: View) {
        // Out-of-range indices and re-selection of the page already playing do nothing. adapter
        // must be non-null here, or the !! throws.
        if (index >= 0 && index < fragment.adapter!!.itemCount &&
            index != fragment.mPlayingPosition
        ) {
            fragment.mPlayingPosition = index
            fragment.lifecycleScope.launch {
                fragment.nowRoomInfo.emit(
                    fragment.adapter?.getItem(fragment.mPlayingPosition) as RecycleBinRecord?
                )

                // An entry with state false waits 300 ms before playback. A missing entry, or one
                // with state true, starts at once.
                val item = fragment.needHidePath[index]
                if (item != null && !item.state) {
                    delay(300)
                }
                fragment.startPlay(index, view)
            }
        }
    }

    /**
     * Playback is paused only when it is currently playing, but the listener is removed either
     * way.
     */
    override fun onPageReleased(pos: Int) {
        if (fragment.mExoPlayer?.isPlaying == true) {
            fragment.mExoPlayer?.playWhenReady = false
        }
        fragment.mExoPlayer?.removeListener(fragment.playerBackListener)
        // The enhanced flag is read from whatever record nowRoomInfo holds at release time, and is
        // false when it holds null.
        val request = HideRequest(
            HideOrUnHide.HIDE,
            "file",
            fragment.nowRoomInfo.value?.enhanced == true
        )
        // A position with no entry, or an entry with a null path, skips hiding entirely.
        fragment.needHidePath[pos]?.path?.let {
            val path = Paths.get(it)
            val result = FileHideUtils.processFile(path, request)
            // On any result other than RESULT_OK, the old entry stays as it was.
            if (result.type == ResultType.RESULT_OK) {
                // The returned content replaces the path, and state true makes the next selection
                // of this page skip the 300 ms wait.
                fragment.needHidePath[pos] = DataSaveFilePreviewMsg(true, result.content)
            }
        }
    }

    override fun onInitComplete(pos: Int, view: View) {
        fragment.lifecycleScope.launch {
            // Playback starts before the record is emitted; the page is the one playing now.
            fragment.mPlayingPosition = pos
            fragment.startPlay(pos, view)
            fragment.nowRoomInfo.emit(
                fragment.adapter?.getItem(pos) as RecycleBinRecord?
            )
        }
    }
}
