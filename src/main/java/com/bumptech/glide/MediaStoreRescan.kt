package com.bumptech.glide

import android.media.MediaScannerConnection
import com.blankj.utilcode.util.Utils
import java.nio.file.Path

/** Media-store upkeep after a file was hidden or put back. */
object MediaStoreRescan {
    /**
     * Tells the media store to look at [path] again: a file moved out of a public folder leaves
     * the gallery, one put back appears in it. [kind] 1 is a video, 2 a photo.
     */
    @JvmStatic
    fun rescan(path: Path, kind: Int) {
        val mime = when (kind) {
            1 -> "video/*"
            2 -> "image/*"
            else -> null
        }
        MediaScannerConnection.scanFile(
            AppHolder.application ?: Utils.getApp(),
            arrayOf(path.toString()),
            mime?.let { arrayOf(it) },
            null
        )
    }
}
