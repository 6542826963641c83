/*
 * Grows a view's touch area by dp margins on each side and installs the result as the parent's
 * TouchDelegate.
 */
package app.view.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.display.DensityUtils

class ExpandClickAreaRunnable
(val expandView: View, val top: Int, val bottom: Int, val left: Int, val right: Int, val parentView: View) : Runnable {
    override fun run() {
        val rect = Rect()
        // The hit rect is in parent coordinates, so each side grows by its converted dp value,
        // e.g. top=8 moves rect.top up by dp(8f) pixels.
        expandView.getHitRect(rect)
        rect.top -= DensityUtils.dp(top.toFloat())
        rect.bottom += DensityUtils.dp(bottom.toFloat())
        rect.left -= DensityUtils.dp(left.toFloat())
        rect.right += DensityUtils.dp(right.toFloat())
        parentView.touchDelegate = TouchDelegate(rect, expandView)
    }
}
