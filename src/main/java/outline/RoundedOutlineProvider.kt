package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded outline for clipping a view ([View.setClipToOutline]). [radius] is in pixels. [size]
 * picks the corners: 1 rounds all four, 2 only the top two (sheets and bars sitting on the bottom
 * edge), 0 only the bottom two (the lower row of a grouped pair).
 */
class RoundedOutlineProvider(val radius: Int, val size: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        // The rectangle is stretched past the edge whose corners stay square, so only the other
        // edge shows its rounding.
        when (size) {
            2 -> outline.setRoundRect(0, 0, width, height + radius, radius.toFloat())
            0 -> outline.setRoundRect(0, -radius, width, height, radius.toFloat())
            else -> outline.setRoundRect(0, 0, width, height, radius.toFloat())
        }
    }
}
