package com.bumptech.glide

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import app.view.util.ThumbnailLoadLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pickers' thumbnails: the media store's thumbnail of a gallery item, read off the main thread
 * and shown in the row's image ([ThumbnailLoadLambda]).
 */
object GalleryThumbnails {
    suspend fun showIn(view: ImageView, uri: Uri?, size: Size, id: Long, resolver: ContentResolver) {
        if (uri == null) return
        withContext(Dispatchers.IO) { ThumbnailLoadLambda(uri, size, id, resolver, view).invoke() }
    }

    /** The media store's thumbnail of [uri] at [size], or null when it has none. */
    fun load(uri: Uri, size: Size, id: Long, resolver: ContentResolver): Bitmap? =
        runCatching { resolver.loadThumbnail(uri, size, null) }.getOrNull()
}
