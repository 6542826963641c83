// Stands for androidx.paging.ItemSnapshotList (paging 3, not served here): a copy of the items a PagingDataAdapter shows.
package androidx.paging

class ItemSnapshotList<T>(val items: List<T>) : AbstractList<T?>() {
    override val size: Int
        get() = items.size

    override fun get(index: Int): T? = items[index]
}
