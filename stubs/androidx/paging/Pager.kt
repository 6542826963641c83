// Stands for androidx.paging.Pager (paging 3, not served here): a flow of PagingData, one per PagingSource generation.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each PagingData of [flow] reads one source from [pagingSourceFactory]; when that source is
 * invalidated (its tables changed, or the adapter refreshed) a new source is made and a new
 * PagingData sent, whose first page covers as many items as the previous one had loaded.
 */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        var shown = 0
        while (true) {
            val fetcher = PageFetcher(pagingSourceFactory(), config, initialKey, shown)
            @Suppress("UNCHECKED_CAST")
            emit(PagingData(fetcher) { page -> page as List<Value> })
            fetcher.invalidated.await()
            shown = fetcher.loadedCount
        }
    }
}
