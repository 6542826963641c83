/*
 * One callback class whose behaviour is chosen by type: 0 slides the recycle bin tab bar out of
 * view or back in, 1 passes a tab click on to a TabAdapter, and any other value opens the recycle
 * bin screen through Router. intValue is the slide distance in pixels for type 0, the first
 * argument to onItemClick for type 1, and the recycle bin type passed on for the rest. owner must
 * be the matching RecycleBinActivity, TabAdapter or Context, or the cast throws.
 */
package app.recyclebin.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.browser.action.TabAdapter
import app.browser.web.WebViewContainer
import com.me.mod_recycle_bin.RecycleBinActivity
import com.xiaojinzi.component.impl.Router

class GroupTableToggleHandler(val intValue: Int, val type: Int, val owner: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Slides the tab bar and the fragment container together.
                val activity = owner as RecycleBinActivity
                when (value) {
                    true -> {
                        // With intValue 120, the bar moves from translationY 0 to -120 while the
                        // fragment's top margin shrinks from 120 to 0, both over 300 ms; the type
                        // 1 listener hides the bar when the set ends.
                        val animator = ObjectAnimator.ofFloat(
                            activity.binding.groupTable,
                            "translationY", 0.0f, -intValue.toFloat()
                        )
                        val params = activity.binding.groupFragment.layoutParams as ConstraintLayout.LayoutParams
                        val marginAnimator = ValueAnimator.ofInt(intValue, 0)
                        marginAnimator.addUpdateListener(MarginAnimatorUpdateListener(params, activity, 0))
                        val set = AnimatorSet()
                        set.playTogether(animator, marginAnimator)
                        set.duration = 300L
                        set.addListener(TabAnimatorListener(activity, 1))
                        set.start()
                    }

                    false -> {
                        val groupTable = activity.binding.groupTable
                        // The slide down runs only while the bar is not visible, so a repeated
                        // false does not replay it; the type 0 listener shows the bar as the set
                        // starts, so it is visible while it slides from -intValue back to 0.
                        if (groupTable.visibility != View.VISIBLE) {
                            val animator = ObjectAnimator.ofFloat(
                                activity.binding.groupTable,
                                "translationY", -intValue.toFloat(), 0.0f
                            )
                            val params = activity.binding.groupFragment.layoutParams as ConstraintLayout.LayoutParams
                            val marginAnimator = ValueAnimator.ofInt(0, intValue)
                            marginAnimator.addUpdateListener(MarginAnimatorUpdateListener(params, activity, 1))
                            val set = AnimatorSet()
                            set.playTogether(animator, marginAnimator)
                            set.duration = 300L
                            set.addListener(TabAnimatorListener(activity, 0))
                            set.start()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val item = value as WebViewContainer
                val adapter = owner as TabAdapter
                // onItemClick is nullable, so nothing happens when no listener is set.
                adapter.onItemClick?.invoke(intValue, item)
            }

            else -> {
                val context = owner as Context
                // Only true navigates; false, null or any other value does nothing.
                if (value == true) {
                    Router.with(context).host("mod_recycle_bin").path("path_recycle_bin/Activity")
                        .putInt("put/recycle_bin_type/Fa", intValue).forward()
                }
            }
        }
    }
}
