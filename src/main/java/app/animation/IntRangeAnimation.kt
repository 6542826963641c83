/*
 * Animates a width and a height together: each frame derives both from the progress fraction with
 * interpolate, reports the pair to the listener, and stores the width on the target.
 */
package app.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import app.browser.action.DimensionListener
import app.bridge2.ListenerAdapter
import app.util.interpolate

class IntRangeAnimation(
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val listener: DimensionListener,
    val target: ListenerAdapter
) : Animation() {

    /**
     * Called once per frame with the progress as time; both sizes are computed again from that
     * value, so nothing carries over between frames.
     */
    override fun applyTransformation(time: Float, transformation: Transformation) {
        val width = time.interpolate(startWidth, endWidth)
        val height = time.interpolate(startHeight, endHeight)

        listener.invoke(width, height)
        // Keep the last applied width on the target
        target.value = width
    }
}
