/*
 * Builds a deferred action that sets the bitmap on the image view, or an error drawable when the
 * bitmap is null.
 */
package app.view.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.almevio.framework.R

inline fun SetBitmapLambda(bitmap: Bitmap?, imageView: ImageView): () -> Unit = {
    if (bitmap == null) {
        imageView.setImageResource(R.drawable.ic_def_error_lisst)
    } else {
        imageView.setImageBitmap(bitmap)
    }
}
