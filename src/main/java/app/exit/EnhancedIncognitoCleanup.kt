package app.exit

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.WebStorage
import java.io.File

/**
 * Incognito clean-up when incognito runs in its own process with its own WebView data folder
 * (suffix "incognito"): the folder's cookies and storage are cleared and the folder is deleted.
 */
class EnhancedIncognitoCleanup(private val activity: Activity) : SavedTabState {

    override fun clearOnExit() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
        val dataDir = File(activity.applicationInfo.dataDir)
        File(dataDir, "app_webview_$SUFFIX").deleteRecursively()
        File(activity.cacheDir, "WebView").deleteRecursively()
    }

    companion object {
        const val SUFFIX = "incognito"
    }
}
