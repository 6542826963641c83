package app.exit

import android.app.Activity
import android.webkit.CookieManager
import appstate.LazyHolder
import preferences.AgentSettings

/**
 * Clean-up when the normal browser is left: the history and the cookies are cleared when the
 * settings ask for it.
 */
class NormalExitCleanup(private val activity: Activity) : SavedTabState {

    override fun clearOnExit() {
        if (AgentSettings.clearHistoryExitEnabled) {
            LazyHolder.lazyAppConfig.value.historyRepository.deleteHistory().blockingAwait()
        }
        if (AgentSettings.clearCookiesExitEnabled) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
    }
}
