// Stands for androidx.paging.PagingConfig (paging 3, not served here): the page sizes the paging stand-in loads with.
package androidx.paging

/**
 * [pageSize] items per appended page; the first page of a generation holds [initialLoadSize]; a new
 * page is asked for once the adapter binds an item within [prefetchDistance] of the end.
 * [enablePlaceholders] is passed on to the source's load params.
 */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
)
