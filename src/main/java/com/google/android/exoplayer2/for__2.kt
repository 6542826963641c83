/*
 * Runs one of three jobs on a stored payload, chosen by const__3, with final__3 as the integer
 * input. Branch 0 maps a state code onto calls to a manager object and its listener's player,
 * branch 1 forwards the integer to an IntHandler, and any other type shows a toast whose text is
 * the payload and whose start icon is the integer.
 */
package com.google.android.exoplayer2

import android.view.Gravity
import android.widget.Toast

import checks.Checks
import handler.IntHandler
import tips.TipsToast
import com.almevio.framework.databinding.WidgetTipsToastBinding

/**
 * Runnable whose work is selected by [const__3]; [final__3] is its int argument and [super__3] its target.
 */
class for__2(state: Int, type: Int, payload: Any?) : Runnable {
    /**
     * The constructor takes state first and type second, so for__2(5, 1, h) has const__3 1 and
     * final__3 5.
     */
    @JvmField
    val const__3: Int = type

    @JvmField
    val super__3: Any? = payload

    @JvmField
    val final__3: Int = state

    override fun run() {
        val state = final__3
        val payload = super__3
        when (const__3) {
            0 -> {
                val manager = (payload as new__2).for__3
                // -3 and -2 share a branch: -3 only calls manager.for__3(3), while -2 first
                // updates the player, when a listener exists, and then calls manager.for__3(2).
                if (state == -3 || state == -2) {
                    if (state != -2) {
                        manager.for__3(3)
                    } else {
                        val listener = manager.new__3
                        if (listener != null) {
                            val player = listener.const__3
                            // The second argument to G follows playWhenReady: true gives 2 and
                            // false gives 1, for example G(0, 2, true).
                            val playWhenReady = player.i()
                            player.G(0, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        manager.for__3(2)
                    }
                } else if (state == -1) {
                    val listener = manager.new__3
                    if (listener != null) {
                        val player = listener.const__3
                        val playWhenReady = player.i()
                        player.G(-1, if (!playWhenReady) 1 else 2, playWhenReady)
                    }
                    manager.if__3()
                } else if (state == 1) {
                    manager.for__3(1)
                    val listener = manager.new__3
                    if (listener != null) {
                        val player = listener.const__3
                        player.G(1, 1, player.i())
                    }
                } else {
                    // Any state other than -3, -2, -1 or 1, such as 0, reaches
                    // Checks.onUnexpectedValue.
                    Checks.onUnexpectedValue()
                }
            }
            1 -> {
                (payload as IntHandler
                    ).handle(state)
            }
            else -> {
                val message = payload as String
                // Any Exception raised while building or showing the toast is caught here, so run
                // returns normally.
                try {
                    // The new Toast is stored in TipsToast.toast before setup, and the integer
                    // state later becomes the start drawable resource, where 0 means no icon.
                    val toast = Toast(TipsToast.mContext)
                    TipsToast.toast = toast
                    val binding = TipsToast.binding
                    toast.view = (binding.value as WidgetTipsToastBinding).root
                    (binding.value as WidgetTipsToastBinding).tipToastTxt.text = message
                    (binding.value as WidgetTipsToastBinding).tipToastTxt
                        .setCompoundDrawablesWithIntrinsicBounds(state, 0, 0, 0)

                    TipsToast.toast?.setGravity(Gravity.CENTER, 0, 0)
                    TipsToast.toast?.setDuration(Toast.LENGTH_SHORT)
                    TipsToast.toast?.show()
                } catch (e: Exception) {
                    e.toString()
                }

            }
        }
    }
}
