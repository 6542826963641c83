package app.display

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Screen-density conversions.
 */
object DensityUtils {

    /** [dp] density-independent pixels in pixels of this screen. */
    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
