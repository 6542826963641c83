package consentcallbacks

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.me.mod_surface.startPage.InitOrLoadAction
import consent.ConsentManager

/**
 * The consent information could not be updated: consent given in an earlier session still lets
 * the ads SDK start and the start page go on.
 */
class ConsentUpdateFailure(
    private val kind: Int,
    private val manager: ConsentManager,
    private val initOrLoad: InitOrLoadAction
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (manager.consentInformation?.canRequestAds() == true) {
            manager.runInitOrLoad(initOrLoad)
        }
    }
}
