package config

import android.app.Application
import app.download.DownloadHelper
import app.suggest.DuckSuggestionsModel
import app.suggest.GoogleSuggestionsModel
import app.suggest.NoOpSuggestionsModel
import app.suggest.RequestFactory
import app.suggest.SuggestionSource
import bookmarks.BookmarkDatabase
import com.me.browser.search.Suggestions
import history.HistoryDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AndroidLogger
import logging.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import preferences.AgentSettings
import suggest.SuggestionSourceFactory
import java.io.File

/**
 * The browser's application-wide objects: the bookmark, history and download stores, the search
 * engine provider, the HTTP client of the suggestion sources and the schedulers they run on.
 */
class AppConfig(val application: Application) {

    val logger: Logger = AndroidLogger()

    val bookmarkRepository by lazy { BookmarkDatabase(application) }

    val historyRepository by lazy { HistoryDatabase(application) }

    val downloadsRepository by lazy { DownloadHelper(application) }

    /** Built on first use, off the main thread, with a 1 MB response cache. */
    val okHttpClient: Single<OkHttpClient> = Single.fromCallable {
        OkHttpClient.Builder()
            .cache(Cache(File(application.cacheDir, "suggestion_responses"), 1024L * 1024L))
            .build()
    }.cache()

    val requestFactory = RequestFactory()

    val searchEngineProvider = SuggestionSourceFactory(okHttpClient, requestFactory, application, logger)

    /**
     * Database work, on one thread of its own (RxJava's single scheduler, which nothing else here
     * uses), so writes land in the order they were made; read at each use, so a scheduler hook set
     * later still applies.
     */
    val databaseScheduler: Scheduler
        get() = Schedulers.single()

    val networkScheduler: Scheduler
        get() = Schedulers.io()

    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    /** The suggestion source chosen in the settings, read at each call. */
    fun suggestionSource(): SuggestionSource = when (AgentSettings.suggestionChoice) {
        Suggestions.GOOGLE.ordinal -> GoogleSuggestionsModel(okHttpClient, requestFactory, logger)
        2 -> DuckSuggestionsModel(okHttpClient, requestFactory, logger)
        else -> NoOpSuggestionsModel()
    }
}
