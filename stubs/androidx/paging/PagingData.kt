// Stands for androidx.paging.PagingData and its map / filter / cachedIn (paging 3, not served here): one generation of paged data.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The pages of one [PagingSource] generation, as the adapter will show them: [fetcher] loads and
 * keeps the raw pages (shared by every map / filter of this data), [pageTransform] turns a raw page
 * into shown items.
 */
class PagingData<T : Any> internal constructor(
    internal val fetcher: PageFetcher<*>,
    internal val pageTransform: suspend (List<Any>) -> List<T>,
)

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(fetcher) { page -> pageTransform(page).map { transform(it) } }

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData(fetcher) { page -> pageTransform(page).filter { predicate(it) } }

/**
 * Keeps the latest PagingData for later collectors while [scope] lives; the pages it has loaded
 * are kept with it, so a new collector does not load them again.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)

/**
 * Loads the pages of one source in order: the first with [PagingConfig.initialLoadSize] (or
 * [firstLoadSize] when the previous generation showed more), then [PagingConfig.pageSize] at a time
 * from each page's nextKey.
 */
internal class PageFetcher<Key : Any>(
    val source: PagingSource<Key, *>,
    val config: PagingConfig,
    private val initialKey: Key?,
    private val firstLoadSize: Int,
) {
    private val mutex = Mutex()
    private val pages = ArrayList<List<Any>>()
    private var nextKey: Key? = null

    @Volatile
    var endReached = false
        private set

    val invalidated = CompletableDeferred<Unit>().also { done ->
        source.registerInvalidatedCallback { done.complete(Unit) }
    }

    val loadedCount: Int
        get() = synchronized(pages) { pages.sumOf { it.size } }

    /**
     * The page at [index], loading it when it is the next one; null when the source has no more
     * pages or was invalidated. A failed load throws the source's error.
     */
    suspend fun page(index: Int): List<Any>? = mutex.withLock {
        while (synchronized(pages) { pages.size } <= index) {
            if (endReached || source.invalid) return null
            val first = pages.isEmpty()
            val params: PagingSource.LoadParams<Key> = if (first) {
                PagingSource.LoadParams.Refresh(initialKey, maxOf(config.initialLoadSize, firstLoadSize), config.enablePlaceholders)
            } else {
                PagingSource.LoadParams.Append(nextKey!!, config.pageSize, config.enablePlaceholders)
            }
            when (val result = source.load(params)) {
                is PagingSource.LoadResult.Page -> {
                    @Suppress("UNCHECKED_CAST")
                    synchronized(pages) { pages.add(result.data as List<Any>) }
                    nextKey = result.nextKey
                    if (result.nextKey == null) endReached = true
                }
                is PagingSource.LoadResult.Error -> throw result.throwable
                is PagingSource.LoadResult.Invalid -> {
                    source.invalidate()
                    return null
                }
            }
        }
        synchronized(pages) { pages[index] }
    }
}
