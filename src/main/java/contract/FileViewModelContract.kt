package contract

/** What the list view models share: dropping the current choice. */
interface FileViewModelContract {
    fun clearSelection() {}
}
