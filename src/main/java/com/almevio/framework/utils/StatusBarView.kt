/*
 * A plain View subclass that adds no state or drawing; the two-argument constructor is the one the
 * layout inflater calls for XML use.
 */
package com.almevio.framework.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * <p>沉浸式状态栏</p>
 */
class StatusBarView : View {
    /**
     * All three constructors only forward to View.
     */
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
}
