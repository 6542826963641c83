package com.almevio.framework.customize_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextClock

/**
 * Current time shown on the vault home screen; the text follows the system clock and its
 * 12/24-hour setting while the view is attached.
 */
class Clock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextClock(context, attrs, defStyleAttr)
