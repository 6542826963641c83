// Stands for androidx.paging.LoadState / CombinedLoadStates (paging 3, not served here): what the paging stand-in's adapter is doing.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)

    object Loading : LoadState(false)

    class Error(val error: Throwable) : LoadState(false)
}

/** [refresh] is the first page of a generation, [append] the pages after it; nothing is prepended. */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
)
