/*
 * Draws a square, round-cornered bookmark icon showing one white letter taken from a name. The
 * fill colour is one of four, picked from the letter's numeric value. Each call makes a new bitmap
 * at the small-icon dimension.
 */
package app.icon

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.display.DensityUtils
import logging.Logger
import com.me.mod_browser.R
import kotlin.math.abs

class LetterIconFactory constructor(
    private val application: Application,
    private val logger: Logger
) {
    private val iconSize =
        application.resources.getDimensionPixelSize(R.dimen.material_grid_small_icon)
    private val decodeOptions = BitmapFactory.Options()

    fun createLetterImage(name: String?): Bitmap {
        // A null, empty or all-blank name gives '?'. Otherwise the first character is used as is,
        // so " a" gives a space.
        val letter = name?.ifBlank { null }?.get(0) ?: '?'
        // getNumericValue gives 10 to 35 for Latin letters in either case and -1 for characters
        // with no value. For example 'g' is 16, 16 % 4 is 0, so it is blue; '?' is -1, abs(-1) is
        // 1, so it is green. 'A' and 'a' get the same colour.
        val color = abs(Character.getNumericValue(letter) % 4).let { remainder ->
            when (remainder) {
                0 -> ContextCompat.getColor(application, R.color.bookmark_default_blue)
                1 -> ContextCompat.getColor(application, R.color.bookmark_default_green)
                2 -> ContextCompat.getColor(application, R.color.bookmark_default_red)
                3 -> ContextCompat.getColor(application, R.color.bookmark_default_orange)
                else -> Color.BLACK
            }
        }
        val bitmap =
            Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = color
        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        paint.textSize = DensityUtils.dp(14f).toFloat()
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)

        // The whole canvas is filled in the chosen colour, with a 2dp corner radius.
        val border = DensityUtils.dp(2f)
        canvas.drawRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            border.toFloat(),
            border.toFloat(),
            paint
        )

        val xPos = canvas.width / 2
        // Ascent is negative, so this moves the baseline down to centre the glyph. If ascent is
        // -30 and descent is 8, the baseline sits 11px below the middle.
        val yPos = ((canvas.height / 2).toFloat() - (paint.descent() + paint.ascent()) / 2).toInt()
        // The same paint is reused, so the letter is drawn in white over the coloured fill.
        paint.color = Color.WHITE
        canvas.drawText(letter.toString(), xPos.toFloat(), yPos.toFloat(), paint)

        return bitmap
    }
}
