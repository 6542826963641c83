/*
 * Bridges an asynchronous Glide bitmap load to a caller that waits on a future. A ready bitmap is
 * written with saveBitmapToFile, and its Boolean result completes the future. A failed load
 * completes the future exceptionally.
 */
package app.preview2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File
import java.util.concurrent.CompletableFuture
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapSaveTarget(
    private val future: CompletableFuture<Boolean?>,
    private val file: File,
    private val fileName: String
) : CustomTarget<Bitmap>()
{
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?)
    {
        val bitmap = resource
        val success = saveBitmapToFile(bitmap, file, fileName)
        future.complete(success)
    }

    override fun onLoadCleared(placeholder: Drawable?)
    {
    }

    override fun onLoadFailed(errorDrawable: Drawable?)
    {
        // A waiting get() then throws, and getFilePreview turns that into bitmap_get_Error.
        future.completeExceptionally(Exception("Failed to load bitmap"))
    }
}
