package nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.me.mod_setting.ModSetting

/**
 * Takes a native ad the SDK has just loaded into its holder, then shows it at once when the
 * holder's pending request is still wanted.
 */
class NativeAdLoadedListener(@JvmField val target: NativeAdViewHolder) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val listener = target
        // The previous ad is cleared before the new one is stored, so the holder never keeps two
        // ads.
        listener.nativeAd?.destroy()
        listener.nativeAd = ad
        listener.isLoading = false
        // The load time is recorded right after the ad is stored, before any callbacks run.
        listener.loadTimeMillis = System.currentTimeMillis()
        ModSetting.executeMod(listener.id, ad)

        val loadCallback = listener.loadListener
        if (loadCallback != null) {
            val owner = loadCallback.owner as NativeAdViewHolder

            // The callback fires only if the owner reports loaded; otherwise it stays attached and
            // does not run.
            if (owner.isAdValid()) {
                owner.populateAd()
                val onLoaded = loadCallback.onLoaded as Function0<*>?
                onLoaded?.invoke()
            }
        }
    }
}
