package app.suggest

import browser.SearchSuggestion
import io.reactivex.rxjava3.core.Single

/**
 * A source of search suggestions for a typed query.
 */
interface SuggestionSource {

    fun resolve(rawQuery: String): Single<List<SearchSuggestion>>
}
