package app.browser.action

import browser.HistoryEntry
import com.me.browser.browser.BrowserActivity
import com.me.browser.browser.BrowserContract.HistoryOptionEvent
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import tabs.UrlInitializer

/**
 * A history entry's option chosen, kind 3 of the merged ClickAction: opens its address (new,
 * background or incognito tab), shares or copies it, or removes it from the history, after which
 * the history pages are built again. [target] is the BrowserActivity, [payload] the HistoryEntry.
 */
class HistoryOptionAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val action = value as HistoryOptionEvent
        val activity = target as BrowserActivity
        val item = payload as HistoryEntry
        with (activity.presenter()) {
            val url = item.url
            when (action.ordinal) {
                0 -> newTab(UrlInitializer(url), true, false)
                1 -> newTab(UrlInitializer(url), false, false)
                2 -> navigator.openIncognito(url)
                3 -> navigator.shareLink(url, item.title)
                4 -> navigator.copyLink(url)
                5 -> {
                    // The history row is identified by url alone.
                    compositeDisposable += historyRepository.deleteHistoryEntry(url)
                        .subscribeOn(databaseScheduler)
                        .observeOn(mainScheduler)
                        .subscribeBy(onComplete = ::reloadHistoryPages)
                }
            }
        }
    }
}
