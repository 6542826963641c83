/*
 * Forwards an interstitial ad's full-screen events to its InterstitialManager: showing sets
 * showing to true, while dismissal or a failure to show clears the stored ad and the showing flag
 * and then notifies the manager's callback, if one is set. A click stamps the tracker's last click
 * time.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.analytics.AppSettings
import firestore.model.AdClickTracker

class InterstitialAdCallback(
    val owner: InterstitialManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()

        AdClickTracker.lastClickTime = System.currentTimeMillis()

    }

    override fun onAdDismissedFullScreenContent() {
        owner.ad = null
        owner.showing = false
        // The time is saved only on dismissal, not on failure.
        AppSettings.store.encode(
            "interstitialAdShowTimeSaveKey",
            System.currentTimeMillis()
        )
        owner.callback?.onShutdown()
    }

    override fun onAdFailedToShowFullScreenContent(ad: AdError) {
        owner.ad = null
        owner.showing = false
        owner.callback?.onFailure()
    }

    override fun onAdShowedFullScreenContent() {
        owner.showing = true
    }
}
