/*
 * Maps animation progress through a fixed cubic Bezier curve running from (0,0) to (1,1) with
 * control points (0.25, 0.1) and (0.25, 1.0).
 */
package animation

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/**
 * Applies an [PathInterpolator] to the animation.
 */
class PathEaseInterpolator : Interpolator {
    private val interpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f)

    override fun getInterpolation(value: Float): Float {
        return interpolator.getInterpolation(value)
    }
}
