/*
 * Cancels the given animator and runs the bar to 100 over 12 milliseconds.
 */
package ads

import android.animation.ObjectAnimator
import android.widget.ProgressBar

fun progressAnimationCoroutine(
    animator: ObjectAnimator,
    bar: ProgressBar,
) {
    animator.cancel()
    ObjectAnimator.ofInt(bar, "progress", 100).apply {
        duration = 12L
        start()
    }
}
