package dd

/**
 * What an ad slot asks of the page it sits in: the page's name, and whether the page is paused.
 */
interface AcPauseListener {
    fun isEditEnabled(): Boolean

    fun getPageName(): String
}
