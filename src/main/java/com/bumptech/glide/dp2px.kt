package com.bumptech.glide

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in whole pixels of the screen. */
val Float.dp2px: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()
