/*
 * Maps ExoPlayer callbacks onto the selection screen's viewModel.isScanning flag. In the type 0
 * branch, the preview fragment's state is left unchanged. Each callback casts target according to
 * type, so a target that does not match its type throws ClassCastException. Idle and buffering
 * clear the flag, and errors set it. Ready sets it only when playback is not really advancing.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.me.mod_fileselection.video.VideoSelectionActivity

/**
 * Player listener shared by the preview fragment (type 0) and the
 * video selection screen (any other type).
 */
class PlayerEventListener(
    private val target: Any,
    private val type: Int
) : Player.Listener {

    @Deprecated("ExoPlayer 2's state callback")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (type) {
            0 -> {
                val fragment = target as PreviewVideoFragment
                fragment.TAG
                fragment.mExoPlayer?.currentPosition
                when (playbackState) {
                    1 -> fragment.TAG
                    2 -> fragment.TAG
                }
            }

            else -> {
                val screenHeight = VideoSelectionActivity.DEFAULT_POSITION
                val activity = target as VideoSelectionActivity
                // A position of exactly 0 counts as not playing. For example, position 0 with
                // playWhenReady true gives false.
                val isReallyPlaying = (activity.player?.currentPosition != 0L) && playWhenReady
                val state = activity.viewModel
                // playback states: 1 idle, 2 buffering, 3 ready
                when (playbackState) {
                    1 -> state.isScanning.value = false
                    2 -> state.isScanning.value = false
                    // Ready at 0 ms with playWhenReady true sets isScanning true, and so does
                    // ready while paused.
                    3 -> {
                        if (isReallyPlaying) {
                            state.isScanning.value = false
                        } else {
                            state.isScanning.value = true
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (type) {
            0 -> { }
            else -> {
                val activity = target as VideoSelectionActivity
                // Each playing change sets the flag to the inverse: playing clears it, stopping
                // sets it.
                activity.viewModel.isScanning.value = !isPlaying
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        when (type) {
            0 -> { }
            else -> {
                val activity = target as VideoSelectionActivity
                // Every playback error sets isScanning true, the same result as a ready but
                // stalled player.
                activity.viewModel.isScanning.value = true
            }
        }
    }
}
