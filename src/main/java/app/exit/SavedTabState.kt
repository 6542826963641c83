package app.exit

/**
 * Something to clear when the browser is left for good.
 */
interface SavedTabState {

    fun clearOnExit()
}
