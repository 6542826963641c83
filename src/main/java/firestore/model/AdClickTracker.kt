package firestore.model

/**
 * The app's record of ad clicks: when the user last left the app through an ad or an outside
 * screen, so that coming back can be sent to the calculator.
 */
object AdClickTracker {
    @JvmField
    var lastClickTime = 0L

    @JvmField
    var clicked = false
}
