package com.example.fate

import android.app.Dialog
import com.airbnb.lottie.LottieAnimationView
import com.almevio.framework.R

/** The host shows the dialog's window (Robolectric leaves it hidden, which holds its animation back). */
fun Dialog.windowShown() = apply {
    val window = window!!.decorView.parent
    window.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(window, true)
}

/**
 * Whether a progress dialog's animation repeats, so that the dialog (which ends when an animation
 * ends) stays; Robolectric turns an endless repeat into one more play, so this reads the repeat
 * rather than waiting it out.
 */
fun Dialog.repeats() = findViewById<LottieAnimationView>(R.id.lottie_animation).repeatCount != 0
