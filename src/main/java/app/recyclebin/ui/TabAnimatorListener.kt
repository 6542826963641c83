/*
 * Shows the tab bar when a type 0 animation starts and hides it when an animation of any other
 * type ends, so the bar is visible during the slide down and gone after the slide up.
 */
package app.recyclebin.ui

import android.animation.Animator
import com.me.mod_notepad.preview.ViewHelper
import com.me.mod_recycle_bin.RecycleBinActivity

class TabAnimatorListener(val activity: RecycleBinActivity, val type: Int) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * onAnimationEnd also runs after a cancel, so a cancelled slide up still hides the bar.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {}
            else -> ViewHelper.hide(activity.binding.groupTable)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> ViewHelper.show(activity.binding.groupTable)
            else -> {}
        }
    }
}
