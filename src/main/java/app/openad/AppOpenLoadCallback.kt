/*
 * Receives the result of AppOpenAdManager.loadAd. A loaded ad is stored with its load time, and
 * isLoading is cleared on both success and failure so that a later loadAd can run.
 */
package app.openad

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.me.mod_setting.ModSetting
import java.util.Date

/**
 * Listener for whether an ad loaded or failed to load.
 */
class AppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        AppOpenAdManager.appOpenAd = ad
        ModSetting.executeMod("ca-app-pub-0000000000000000/0000000000", ad)
        AppOpenAdManager.isLoading = false
        // This timestamp starts the four-hour window that isAdAvailable checks.
        AppOpenAdManager.loadTimeMillis = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorMessage = loadAdError.message
        AppOpenAdManager.isLoading = false
    }
}
