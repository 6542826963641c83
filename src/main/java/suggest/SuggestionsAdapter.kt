package suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.suggest.SuggestionSource
import app.suggest.SuggestionsModel
import bookmarks.BookmarkRepository
import browser.BookmarkEntry
import browser.HistoryEntry
import browser.HistoryItem
import browser.SearchSuggestion
import browser.title
import browser.url
import historydata.HistoryRepository
import com.me.mod_browser.R
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The drop-down of the search box. Typed text goes through [SuggestionFilter] into the
 * suggestions model; its combined lists come back on [mainScheduler] and replace the rows.
 * Tapping a row reports its item to [onItemClick]; the arrow of a row puts its text into the
 * search box through [onSearchComplete].
 */
class SuggestionsAdapter(
    private val context: Context,
    bookmarkRepository: BookmarkRepository,
    historyRepository: HistoryRepository,
    suggestionSource: () -> SuggestionSource,
    databaseScheduler: Scheduler,
    networkScheduler: Scheduler,
    mainScheduler: Scheduler
) : BaseAdapter(), Filterable {

    private val suggestionsModel = SuggestionsModel(
        { bookmarks() }, historyRepository, suggestionSource, databaseScheduler, networkScheduler
    )

    /** The rows shown. */
    var suggestions: List<*> = emptyList<Any>()

    /** All bookmarks, loaded once, that the typed text is matched against. */
    var pendingSuggestions: List<Any> = emptyList()

    var onItemClick: ((HistoryItem) -> Unit)? = null

    var onSearchComplete: ((String) -> Unit)? = null

    private val filter = SuggestionFilter(this)

    private val disposables = CompositeDisposable()

    private val refresh = {
        disposables.add(
            bookmarkRepository.getAllBookmarksSorted()
                .subscribeOn(databaseScheduler)
                .observeOn(mainScheduler)
                .subscribe(SuggestionsUpdater(this, 1))
        )
    }

    init {
        refresh()
        disposables.add(
            suggestionsModel.transform(filter.querySubject)
                .observeOn(mainScheduler)
                .subscribe(SuggestionsUpdater(this, 0))
        )
    }

    /** Loads the bookmarks again, after they changed. */
    fun refreshBookmarks() = refresh()

    /** The bookmarks among [pendingSuggestions]. */
    fun bookmarks(): List<BookmarkEntry> = pendingSuggestions.filterIsInstance<BookmarkEntry>()

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): Any? = suggestions.getOrNull(position)

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.suggestion_item, parent, false)
        val holder = (view.tag as? SuggestionViewHolder) ?: SuggestionViewHolder(view).also { view.tag = it }
        val item = suggestions[position] as HistoryItem

        holder.titleView.text = item.title
        holder.urlView.text = item.url
        holder.iconView.setImageResource(
            when (item) {
                is BookmarkEntry -> R.drawable.ic_bookmark
                is HistoryEntry -> R.drawable.ic_history
                is SearchSuggestion -> R.drawable.ic_search
                else -> R.drawable.ic_webpage
            }
        )
        holder.completeSearchView.setOnClickListener { onSearchComplete?.invoke(item.title) }
        view.setOnClickListener { onItemClick?.invoke(item) }
        return view
    }

    override fun getFilter(): Filter = filter

    /** Stops listening for results; the adapter is not used afterwards. */
    fun dispose() {
        disposables.clear()
    }
}
