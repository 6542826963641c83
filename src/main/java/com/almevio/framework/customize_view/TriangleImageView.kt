package com.almevio.framework.customize_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Filled triangle pointing up, the "ascending" mark of a sort row. [setColor] paints it; the sort
 * dialog paints the inactive mark in the row's background colour.
 */
open class TriangleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()

    /** True draws the triangle upside down. */
    protected open val pointsDown: Boolean get() = false

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        path.reset()
        if (pointsDown) {
            path.moveTo(left, top)
            path.lineTo(right, top)
            path.lineTo((left + right) / 2f, bottom)
        } else {
            path.moveTo(left, bottom)
            path.lineTo(right, bottom)
            path.lineTo((left + right) / 2f, top)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
