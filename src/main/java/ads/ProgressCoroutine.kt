/*
 * Waits the activity's timeout, then checks up to 100 times for an interstitial ad that has
 * finished loading; once one is available it fills the progress bar and, on the main thread, shows
 * the loading views.
 */
package ads

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import com.me.lib_google_ad.interstitial_ad.LoadIntersActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun progressCoroutine(
    activity: LoadIntersActivity,
    anim: ObjectAnimator,
    bar: ProgressBar,
) {
    delay(activity.timeoutMillis)

    // For example, a 5000 ms duration and a 1000 ms timeout give 40 ms steps.
    val step = (activity.animationDuration - activity.timeoutMillis) / 100

    for (i in 1..100) {
        val manager = InterstitialAds.manager
        if (!manager.loading && manager.isAdAvailable()) {
            withContext(Dispatchers.Main) {
                progressAnimationCoroutine(anim, bar)
            }
            delay(6)
            activity.pendingNavigation = true
            withContext(Dispatchers.Main) { loadingHideCoroutine(activity) }
            return
        }
        delay(step)
    }

    // No ad became available while the progress ran
    activity.pendingNavigation = true
    if (!activity.hasLoaded) {
        LoadIntersActivity.onProgressFinished(activity)
    }
}
