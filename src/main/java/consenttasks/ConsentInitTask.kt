package consenttasks

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentManager

/**
 * First consent step of the start page: gives the manager the UMP consent information when it has
 * none yet.
 */
class ConsentInitTask(private val manager: ConsentManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (manager.consentInformation == null) {
            manager.consentInformation =
                UserMessagingPlatform.getConsentInformation(AppHolder.application ?: Utils.getApp())
        }
    }
}
