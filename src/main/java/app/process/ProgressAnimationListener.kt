/*
 * Ends FileProcessingDialog's animations in two stages. After the first stage (action not 0), it
 * drops its listeners and plays the close animation once with a new action 0 listener. After that
 * animation, it calls onDismiss with true, but only for type 1, and then dismisses.
 */
package app.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.almevio.framework.R

class ProgressAnimationListener(
    private val dialog:FileProcessingDialog,
    private val action: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when(action) {
            0 -> {
                // A type 2 dialog is dismissed without calling onDismiss.
                if(dialog.type == 1)
                    dialog.onDismiss?.invoke(true)
                dialog.dismissDialog()
            }
            else -> {
                dialog.animationView.removeAllAnimatorListeners()
                val animationResId =   R.raw.close
                dialog.animationView.setAnimation(animationResId)
                // repeatCount 0 plays the close animation once, so onAnimationEnd fires and the
                // dialog closes.
                dialog.animationView.repeatCount = 0
                dialog.animationView.addAnimatorListener(ProgressAnimationListener(dialog,0))
                dialog.animationView.playAnimation()
            }
        }
    }
}
