/*
 * Runs the two-stage animation of a ProcessingDialogState. When the first stage ends (any action
 * but 0), it loads a final animation chosen by animationState and plays it once with a new action
 * 0 listener. When that animation ends, it calls onComplete with true, cancels onDismiss through
 * CoroutineLauncher and dismisses the dialog.
 */
package app.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import coroutine.CoroutineLauncher

import com.almevio.framework.R

class ProcessingAnimationListener(
    private val dialog: ProcessingDialogState,
    private val action: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when(action) {
            0 -> {
                val curStatus = dialog.statusFlow.value
                dialog.onComplete?.invoke(true)
                CoroutineLauncher.cancel(dialog.onDismiss, null)
                dialog.dismissDialog()
            }
            else -> {
                // Clearing the listeners first means only the new action 0 listener reacts when
                // the final animation ends.
                dialog.animationView.removeAllAnimatorListeners()
                val animationResId = when (dialog.animationState) {
                    0 -> R.raw.fjaiu3
                    1 -> R.raw.close
                    2 -> R.raw.fjaiu3
                    else -> R.raw.close
                }
                dialog.animationView.setAnimation(animationResId)
                dialog.animationView.repeatCount = 0
                dialog.animationView.addAnimatorListener(ProcessingAnimationListener(dialog,0))
                dialog.animationView.playAnimation()
            }
        }

    }

}
