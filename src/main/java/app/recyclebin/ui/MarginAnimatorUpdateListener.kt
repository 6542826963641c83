/*
 * Copies each Int value of a ValueAnimator into the fragment container's top margin and requests a
 * layout so the change shows; both type branches do the same thing.
 */
package app.recyclebin.ui

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.me.mod_recycle_bin.RecycleBinActivity

class MarginAnimatorUpdateListener(
    val params: ConstraintLayout.LayoutParams,
    val activity: RecycleBinActivity,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The cast needs a ValueAnimator.ofInt source; params is the view's own
                // LayoutParams, so requestLayout applies the new margin.
                params.topMargin = animation.animatedValue as Int
                activity.binding.groupFragment.requestLayout()
            }

            else -> {
                params.topMargin = animation.animatedValue as Int
                activity.binding.groupFragment.requestLayout()
            }
        }
    }

}
