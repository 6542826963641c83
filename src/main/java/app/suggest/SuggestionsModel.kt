package app.suggest

import browser.BookmarkEntry
import browser.HistoryEntry
import historydata.HistoryRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import suggest.SuggestionFunctions

/**
 * Suggestions for what is typed in the search box, from three sources at once: the bookmarks
 * (given by [bookmarks]), the history and the network source chosen in the settings. Each source
 * starts with an empty list, so results show as soon as any source answers; the combined list
 * holds at most [resultLimit] items, bookmarks first.
 */
class SuggestionsModel(
    private val bookmarks: () -> List<BookmarkEntry>,
    val historyRepository: HistoryRepository,
    private val suggestionSource: () -> SuggestionSource,
    val databaseScheduler: Scheduler,
    val networkScheduler: Scheduler
) {

    /** A query to the network source's suggestions. */
    val suggestionMapper: Function<String, Single<List<Any>>> = Function { query ->
        suggestionSource().resolve(query).map { it as List<Any> }.onErrorReturnItem(emptyList())
    }

    private fun bookmarksFor(query: String): List<Any> = bookmarks()
        .filter { it.title.contains(query, ignoreCase = true) || it.url.contains(query, ignoreCase = true) }
        .take(resultLimit)

    private fun historyFor(query: String): Single<List<Any>> =
        historyRepository.findHistoryEntriesContaining(query).map { it as List<HistoryEntry> as List<Any> }
            .onErrorReturnItem(emptyList())

    /**
     * The suggestion lists for a stream of typed text: the text is trimmed and lower-cased, empty
     * text asks nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun transform(upstream: Observable<CharSequence>): Observable<List<Any>> {
        val queries = upstream
            .map(SuggestionFunctions.LOWERCASE_MAPPER as Function<Any, Any>)
            .map { it as String }
            .filter { SuggestionFunctions.LOWERCASE_MAPPER.test(it) }
            .share()

        val bookmarkResults = queries
            .switchMapSingle { query -> Single.fromCallable { bookmarksFor(query) }.subscribeOn(databaseScheduler) }
            .startWithItem(emptyList())
        val historyResults = queries
            .switchMapSingle { query -> historyFor(query).subscribeOn(databaseScheduler) }
            .startWithItem(emptyList())
        val networkResults = queries
            .switchMapSingle { query -> suggestionMapper.apply(query).subscribeOn(networkScheduler) }
            .startWithItem(emptyList())

        val local = Observable.combineLatest(
            bookmarkResults, historyResults,
            { first, second -> SuggestionFunctions.PAIR_COMBINER.apply(first, second) }
        )
        return Observable.combineLatest(
            local, networkResults,
            { pair, network -> SuggestionFunctions(3).apply(pair, network) }
        ).map { SuggestionFunctions.TRIPLE_SPLITTER.apply(it) as List<Any> }
    }

    companion object {
        const val resultLimit = 5
    }
}
