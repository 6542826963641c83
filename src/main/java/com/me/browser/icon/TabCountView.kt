/*
 * Draws the open-tab count centred in a rounded outline. updateCount stores the number, exposes it
 * as the content description and invalidates. onDraw reuses one Paint: it draws the text filled,
 * then the frame stroked, then restores the fill style for the next pass.
 */
package com.me.browser.icon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.persist.ColorResolver
import com.me.mod_browser.R

/**
 * The number of open tabs in a rounded square, in the theme's title colour.
 */
class TabCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.resolveColor(context, R.attr.autoCompleteTitleColor)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        isFakeBoldText = true
    }

    private val frame = RectF()

    var count: Int = 0
        private set

    fun updateCount(count: Int) {
        this.count = count
        contentDescription = count.toString()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Counts above 99 are replaced by a fixed two-character string, while the content
        // description still holds the real number.
        val text = if (count > 99) ":D" else count.toString()
        val x = width / 2f
        // ascent is negative, so ascent -11 and descent 3 put the baseline 4 px below the centre,
        // which centres the glyphs vertically.
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(text, x, y, paint)

        val stroke = 2 * density
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        frame.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawRoundRect(frame, 3 * density, 3 * density, paint)
        paint.style = Paint.Style.FILL
    }
}
