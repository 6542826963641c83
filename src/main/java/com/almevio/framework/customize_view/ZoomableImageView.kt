/*
 * Image view that, on each layout, fits its drawable into the view by one uniform scale kept in
 * zoomMatrix and applied as the image matrix. Every touch event goes to a pinch-scale detector
 * whose listener is built with this view.
 */
package com.almevio.framework.customize_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

import zoom.ZoomScaleListener as ScaleListener

class ZoomableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Exposed as plain public fields for Java callers, with no getters.
     */
    @JvmField
    val zoomMatrix = Matrix()
    @JvmField
    val scaleDetector = ScaleGestureDetector(context, ScaleListener(this))


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        drawable?.let { drawable ->
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            val width = width
            val height = height

            // calculate scale ratio to fit layout
            val scale = if (drawableWidth * height > drawableHeight * width) {
                width.toFloat() / drawableWidth
            } else {
                height.toFloat() / drawableHeight
            }

            // The pivot is the drawable's centre in drawable coordinates.
            zoomMatrix.setScale(scale, scale, drawableWidth / 2f, drawableHeight / 2f)
            setImageMatrix(zoomMatrix)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true
    }
}
