/*
 * When its lifecycle owner starts, sends the user back to CalculatorActivity if an ad click was
 * recorded more than a minute ago and none of the calculator, start or open-ad screens is alive.
 * Any other path through onStart, except the first-join case, resets the click time to zero and
 * marks clicked as true.
 */
package app.init

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics.FirstJoinSettings
import app.preview.ActivityUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.me.lib_google_ad.open_ad.OpenAdActivity
import com.me.mod_surface.calculator.CalculatorActivity
import com.me.mod_surface.startPage.StartActivity

import firestore.model.AdClickTracker

class AppForegroundObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // First-launch sessions skip the check and leave the click state untouched.
        if (FirstJoinSettings.isFirstJoin()) return
        if (!ActivityUtils2.containsActivityOfClass(CalculatorActivity::class.java) && !ActivityUtils2.containsActivityOfClass(
                StartActivity::class.java
            ) && !ActivityUtils2.containsActivityOfClass(OpenAdActivity::class.java)
        ) {
            val startActivityClass = StartActivity::class
            var hasStartActivity = false
            // Uses isAssignableFrom over the utility's activity list, so subclasses of
            // StartActivity count too.
            for (item in ActivityUtils.getActivityList()) {
                if (startActivityClass.java.isAssignableFrom(item.javaClass)) {
                    hasStartActivity = true
                    break
                }
            }
            // 没有启动页且广告点击已超过一分钟时, 回到计算器页
            if (!hasStartActivity && AdClickTracker.clicked
                && System.currentTimeMillis() - AdClickTracker.lastClickTime > 60000
            ) {
                // Example: clicked is true and the click was 90 000 ms ago, so 90 000 > 60 000 and
                // the calculator starts; at 30 000 ms it falls through to the reset.
                ActivityUtils.startActivity(CalculatorActivity::class.java)
                return
            }
        }
        // With lastClickTime 0 and clicked true, the next onStart sees an elapsed time equal to
        // the current epoch millis, far above 60 000, so it redirects if the screen conditions
        // hold.
        AdClickTracker.lastClickTime = 0L
        AdClickTracker.clicked = true
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
