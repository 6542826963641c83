package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.display.DensityUtils

object BitmapUtils {

    // Draws bitmaps with their saturation removed
    val grayscalePaint: Paint = Paint().also { paint ->
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
    }

    fun addBorder(bitmap: Bitmap): Bitmap {
        // The border is added to both dimensions and split across both sides. If dp returns
        // 12, a 100x100 bitmap becomes 112x112 at offset 6. With an odd size the division drops a
        // pixel.
        val borderSize = DensityUtils.dp(4f)
        val output = Bitmap.createBitmap(
            bitmap.width + borderSize,
            bitmap.height + borderSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // A fully transparent fill leaves the border area transparent.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawBitmap(bitmap, (borderSize / 2).toFloat(), (borderSize / 2).toFloat(), Paint(Paint.FILTER_BITMAP_FLAG))
        return output
    }

    fun toGrayscale(bitmap: Bitmap): Bitmap {
        // The output always uses ARGB_8888 at the source size, whatever the source config is.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(bitmap, 0f, 0f, grayscalePaint)
        return output
    }
}
