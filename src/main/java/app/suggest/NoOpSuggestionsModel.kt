package app.suggest

import browser.SearchSuggestion
import io.reactivex.rxjava3.core.Single

/**
 * The source when suggestions are turned off: never any.
 */
class NoOpSuggestionsModel : SuggestionSource {

    override fun resolve(rawQuery: String): Single<List<SearchSuggestion>> = Single.just(emptyList())
}
