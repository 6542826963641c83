package settings

import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.Fragment
import historydata.HistoryRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import preferences.AgentSettings
import java.io.File

/**
 * The privacy settings of the settings screen: clearing the history, cookies and cache now, and
 * on exit.
 */
class PrivacySettingsController(
    private val fragment: Fragment,
    private val historyRepository: HistoryRepository,
    private val databaseScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {

    val settings = AgentSettings

    /** Deletes every history entry; [onDone] runs on the main thread afterwards. */
    fun clearHistory(onDone: () -> Unit) {
        historyRepository.deleteHistory()
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe { onDone() }
    }

    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun clearCache() {
        WebView(fragment.requireContext()).apply {
            clearCache(true)
            destroy()
        }
        WebStorage.getInstance().deleteAllData()
        Completable.fromAction { File(fragment.requireContext().cacheDir, "WebView").deleteRecursively() }
            .subscribeOn(databaseScheduler)
            .subscribe()
    }
}
