package ads

/** The app's one interstitial slot, shared by the screens that leave through the interstitial bridge. */
object InterstitialAds {
    @JvmField
    val manager = InterstitialManager()
}
