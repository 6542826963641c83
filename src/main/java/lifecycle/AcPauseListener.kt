package lifecycle

/**
 * What an ad slot asks of the page or dialog it sits in: its name, and whether it is gone, in
 * which case a loaded ad is not put on screen.
 */
interface AcPauseListener {
    fun getDialogName(): String

    fun isDismissed(): Boolean
}
