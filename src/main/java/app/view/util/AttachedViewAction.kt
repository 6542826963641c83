/*
 * Runs the replaceable block on its view only while that view is attached.
 */
package app.view.util

import android.view.View

class AttachedViewAction(val view: View, var block: (view: View) -> Unit) : Runnable {
    override fun run() {
        if (view.isAttachedToWindow) {
            block(view)
        }
    }
}
