package consentlisteners

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.me.mod_surface.startPage.InitOrLoadAction
import consent.ConsentManager

/**
 * The consent information is up to date: once ads may be requested, the ads SDK is started and
 * the start page goes on.
 */
class ConsentUpdateSuccess(
    private val activity: Activity,
    private val manager: ConsentManager,
    private val initOrLoad: InitOrLoadAction
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (manager.consentInformation?.canRequestAds() == true) {
            manager.runInitOrLoad(initOrLoad)
        }
    }
}
