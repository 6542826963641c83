package com.almevio.framework.customize_view

import android.content.Context
import android.util.AttributeSet

/**
 * Filled triangle pointing down, the "descending" mark of a sort row; see [TriangleImageView].
 */
class InvertedTriangleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TriangleImageView(context, attrs, defStyleAttr) {

    override val pointsDown: Boolean get() = true
}
