// Stands for androidx.paging.PagingDataAdapter (paging 3, not served here): a RecyclerView adapter that shows PagingData and loads further pages as the list nears its end.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages are loaded and transformed on [workerDispatcher]; the item list changes, and the adapter is
 * told, on [mainDispatcher]. A new generation replaces the list through [diffCallback].
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val mainDispatcher: CoroutineContext = Dispatchers.Main,
    private val workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    @Volatile
    private var items: List<T> = emptyList()

    @Volatile
    private var data: PagingData<T>? = null

    private var presenting: Job? = null

    private val appendRequests = Channel<Unit>(Channel.CONFLATED)

    private val loadStates = MutableStateFlow(
        CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(false))
    )

    private val pagesUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val loadStateFlow: Flow<CombinedLoadStates> = loadStates

    /** Emits after each page (or new generation) reaches the list. */
    val onPagesUpdatedFlow: Flow<Unit> = pagesUpdated.asSharedFlow()

    /**
     * Shows [pagingData], loading its pages as the list is scrolled. Returns when its source is
     * invalidated (the Pager then has the next PagingData) or when a later call replaces it.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        coroutineScope {
            val job = launch(start = CoroutineStart.LAZY) { present(pagingData) }
            val previous = synchronized(this@PagingDataAdapter) { presenting.also { presenting = job } }
            previous?.cancelAndJoin()
            job.join()
        }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    /** Invalidates the shown source, so the Pager sends a freshly loaded generation. */
    fun refresh() {
        data?.fetcher?.source?.invalidate()
    }

    /** Asks for the next page when [position] is within the prefetch distance of the end. */
    protected fun getItem(position: Int): T? {
        val list = items
        val prefetch = data?.fetcher?.config?.prefetchDistance ?: 0
        if (position >= list.size - 1 - prefetch) appendRequests.trySend(Unit)
        return list[position]
    }

    override fun getItemCount(): Int = items.size

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(items)

    private suspend fun present(pagingData: PagingData<T>) {
        data = pagingData
        val fetcher = pagingData.fetcher
        setLoadStates(LoadState.Loading, LoadState.NotLoading(false))
        var index = 0
        try {
            while (true) {
                val page = withContext(workerDispatcher) {
                    fetcher.page(index)?.let { pagingData.pageTransform(it) }
                } ?: break
                if (index == 0) replaceItems(page) else appendItems(page)
                index++
                val end = fetcher.endReached
                setLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(end))
                pagesUpdated.tryEmit(Unit)
                if (!end) appendRequests.receive()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (index == 0) setLoadStates(LoadState.Error(e), LoadState.NotLoading(false))
            else setLoadStates(LoadState.NotLoading(false), LoadState.Error(e))
        }
        fetcher.invalidated.await()
    }

    private fun setLoadStates(refresh: LoadState, append: LoadState) {
        loadStates.value = CombinedLoadStates(refresh, LoadState.NotLoading(true), append)
    }

    private suspend fun replaceItems(newItems: List<T>) {
        val oldItems = items
        val diff = withContext(workerDispatcher) {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size
                override fun getNewListSize() = newItems.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
                override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                    diffCallback.getChangePayload(oldItems[oldPosition], newItems[newPosition])
            })
        }
        withContext(mainDispatcher) {
            items = newItems
            diff.dispatchUpdatesTo(this@PagingDataAdapter)
        }
    }

    private suspend fun appendItems(page: List<T>) {
        if (page.isEmpty()) return
        withContext(mainDispatcher) {
            val start = items.size
            items = items + page
            notifyItemRangeInserted(start, page.size)
        }
    }
}
