/*
 * Two click listeners limit how often an action runs. The first runs at once and ignores clicks
 * within the interval, storing the last run time in a view tag. The second delays the action and
 * restarts the delay on each click, so only the last click of a burst runs.
 */
package app.view.util

import android.os.SystemClock
import android.view.View
import com.almevio.framework.R

/**
 * 基础防抖实现类
 * @property clickIntervalMills Long
 * @property action (View) -> Unit
 */
class ThrottleClickListener(
    val clickIntervalMills: Long,
    val action: (view: View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val lastClickTime = v.getTag(R.id.click_time_stamp) as? Long ?: 0L
        // A view without the tag reads as 0, so its first click passes.
        if (now - lastClickTime > clickIntervalMills) {
            v.setTag(R.id.click_time_stamp, now)
            action(v)
        }
    }
}

/**
 * 依托Runnable实现防抖
 * @property clickIntervalMills Long
 * @property action (View) -> Unit
 */
class ThrottleClickListener1(
        val action: (view: View) -> Unit,
        val clickIntervalMills: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        val click = v.getTag(R.id.click_debounce_action) as? AttachedViewAction
                ?: AttachedViewAction(v, action)
                        .apply { v.setTag(R.id.click_debounce_action, this) }
        // The tagged runnable is reused, so its block is replaced to run this listener's action.
        click.block = action
        //每次移除前一个任务
        v.removeCallbacks(click)
        //重新添加任务
        v.postDelayed(click, clickIntervalMills)
    }
}
