package app.exit

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebViewDatabase

/**
 * Incognito clean-up when incognito shares the normal browser's WebView data: cookies, web
 * storage and saved form and sign-in data are cleared.
 */
class BasicIncognitoCleanup(private val activity: Activity) : SavedTabState {

    override fun clearOnExit() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
        WebViewDatabase.getInstance(activity).clearHttpAuthUsernamePassword()
        @Suppress("DEPRECATION")
        WebViewDatabase.getInstance(activity).clearFormData()
    }
}
