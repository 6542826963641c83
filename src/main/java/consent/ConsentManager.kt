package consent

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.me.mod_surface.startPage.InitOrLoadAction
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start page's consent state: the UMP consent information, and whether the ads SDK has been
 * started for this launch.
 */
class ConsentManager(private val kind: Int) {

    var isInitialized = AtomicBoolean(false)

    var consentInformation: ConsentInformation? = null

    /**
     * Starts the ads SDK and then runs [andThen]. Both the consent callbacks and the start page call
     * this once ads may be requested; getAndSet lets only the first call through.
     */
    fun runInitOrLoad(andThen: InitOrLoadAction) {
        if (isInitialized.getAndSet(true)) return // Already initialized
        MobileAds.initialize(AppHolder.application ?: Utils.getApp())
        andThen.invoke()
    }
}
