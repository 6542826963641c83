/*
 * Holds the single app-open ad that its load and fullscreen callbacks share. loadAd starts a
 * request only when none is in flight and no fresh ad is held, and AppOpenLoadCallback fills
 * appOpenAd and loadTimeMillis.
 */
package app.openad

import com.bumptech.glide.AppHolder
import adcallback.AdCallback
import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

object AppOpenAdManager {

    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var isShowingAd = false
    var loadTimeMillis: Long = 0L
    var pendingCallback: AdCallback? = null

    fun loadAd() {
        // isLoading is cleared only by AppOpenLoadCallback, on both success and failure.
        if (isLoading || isAdAvailable()) return
        isLoading = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            AppHolder.application ?: Utils.getApp(),
            "ca-app-pub-0000000000000000/0000000000",
            request,
            AppOpenLoadCallback()
        )
    }

    // A loaded ad counts as available for four hours
    fun isAdAvailable(): Boolean {
        // For example, an ad loaded three hours ago passes, since 10,800,000 ms is under
        // 14,400,000 ms.
        return appOpenAd != null && Date().time - loadTimeMillis < 4 * 3600000L
    }
}
