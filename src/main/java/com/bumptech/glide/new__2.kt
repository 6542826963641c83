package com.bumptech.glide

import android.content.ContentResolver
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pickers' thumbnails: the media store's thumbnail of a gallery item, read off the main thread
 * and shown in the row's image; an item without one keeps the image it has.
 */
object new__2 {
    suspend fun throw__3(view: ImageView, uri: Uri?, size: Size, id: Long, resolver: ContentResolver) {
        if (uri == null) return
        val bitmap = withContext(Dispatchers.IO) {
            runCatching { resolver.loadThumbnail(uri, size, null) }.getOrNull()
        } ?: return
        view.setImageBitmap(bitmap)
    }
}
