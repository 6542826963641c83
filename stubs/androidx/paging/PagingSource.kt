// Stands for androidx.paging.PagingSource (paging 3, not served here): a keyed source of pages that can be invalidated.
package androidx.paging

/**
 * Loads pages by [Key]. Once [invalidate] is called the source is spent: every registered callback
 * runs once, and the [Pager] asks its factory for a new source.
 */
abstract class PagingSource<Key : Any, Value : Any> {

    private val callbacks = ArrayList<() -> Unit>()

    @Volatile
    private var invalidFlag = false

    val invalid: Boolean
        get() = invalidFlag

    /** Runs [onInvalidatedCallback] when this source is invalidated, at once if it already is. */
    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        val runNow = synchronized(callbacks) {
            if (!invalidFlag) callbacks.add(onInvalidatedCallback)
            invalidFlag
        }
        if (runNow) onInvalidatedCallback()
    }

    fun invalidate() {
        val toRun = synchronized(callbacks) {
            if (invalidFlag) return
            invalidFlag = true
            ArrayList(callbacks).also { callbacks.clear() }
        }
        toRun.forEach { it() }
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** What to load: [key] is where the page starts, null for the start of the data. */
    sealed class LoadParams<Key : Any>(
        val loadSize: Int,
        val placeholdersEnabled: Boolean,
    ) {
        abstract val key: Key?

        /** The first load of a source. */
        class Refresh<Key : Any>(
            override val key: Key?,
            loadSize: Int,
            placeholdersEnabled: Boolean,
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)

        /** The page after the last one loaded; [key] is the previous page's nextKey. */
        class Append<Key : Any>(
            override val key: Key,
            loadSize: Int,
            placeholdersEnabled: Boolean,
        ) : LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** The source found itself stale while loading; the page is dropped and the source invalidated. */
        class Invalid<Key : Any, Value : Any> : LoadResult<Key, Value>()

        /** [nextKey] null means there is nothing after this page. */
        data class Page<Key : Any, Value : Any> @JvmOverloads constructor(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
            val itemsBefore: Int = COUNT_UNDEFINED,
            val itemsAfter: Int = COUNT_UNDEFINED,
        ) : LoadResult<Key, Value>() {
            companion object {
                const val COUNT_UNDEFINED = Int.MIN_VALUE
            }
        }
    }
}
