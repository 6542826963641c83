package app.preview2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.File
import java.util.concurrent.CompletableFuture
import l3.BitmapTarget

/**
 * Bridges the image callback to a future: the save result on success, an exception on load
 * failure.
 */
class BitmapSaveTarget(
    private val future: CompletableFuture<Boolean?>,
    private val file: File,
    private val fileName: String
) : BitmapTarget()
{
    override fun new__3(resource: Any)
    {
        val bitmap = resource as Bitmap
        val success = saveBitmapToFile(bitmap, file, fileName)
        // The future is completed on the callback thread, which releases the waiting get().
        future.complete(success)
    }

    /**
     * Clearing needs no action because the bitmap has already been written to disk.
     */
    override fun this__3(placeholder: Drawable?)
    {
    }

    override fun try__2(errorDrawable: Drawable?)
    {
        future.completeExceptionally(Exception("Failed to load bitmap"))
    }
}
