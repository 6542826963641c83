package ads

/** The app's ad switch: a first-run user's session is paused, so no ad is put on screen. */
class AdsManager private constructor() {
    var paused = false
        private set

    fun pause() {
        paused = true
    }

    companion object {
        val instance = AdsManager()
    }
}
