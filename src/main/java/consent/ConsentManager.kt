package consent

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.me.mod_surface.startPage.InitOrLoadAction
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start page's consent state: the UMP consent information, and whether the ads SDK has been
 * started for this launch; the consent role (kind 29) of the merged app.wrapper.MultiWrapper.
 */
class ConsentManager(private val kind: Int) {

    var isInitialized = AtomicBoolean(false)

    var consentInformation: ConsentInformation? = null

    /**
     * Starts the ads SDK and then runs [andThen]. Both the consent callbacks and the start page call
     * this once ads may be requested.
     */
    fun runInitOrLoad(andThen: InitOrLoadAction) {
        // getAndSet makes initialization run once; later calls return without invoking the
        // callback.
        if (isInitialized.getAndSet(true)) return // Already initialized
        val app: Application? = AppHolder.application
        MobileAds.initialize(app ?: Utils.getApp())
        andThen.invoke()
    }
}
