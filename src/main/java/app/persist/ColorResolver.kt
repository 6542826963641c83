package app.persist

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Colours given by theme attributes.
 */
object ColorResolver {

    /** The colour the context's theme gives the attribute; 0 when the theme has none. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attribute: Int): Int {
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(attribute, typedValue, true)) {
            return 0
        }
        return if (typedValue.resourceId != 0) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
