/*
 * Builds a suspend action that loads a thumbnail for the uri on the caller's dispatcher, then
 * shows it, or the error drawable, through SetBitmapLambda on the main thread.
 */
package app.view.util

import android.content.ContentResolver
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import com.bumptech.glide.GalleryThumbnails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

inline fun ThumbnailLoadLambda(uri: Uri, size: Size, cacheKey: Long, resolver: ContentResolver, imageView: ImageView): suspend () -> Unit = {
    //uri-->bitmap
    val bitmap = GalleryThumbnails.load(uri, size, cacheKey, resolver)
    withContext(Dispatchers.Main) { SetBitmapLambda(bitmap, imageView).invoke() }
}
