package capability

import com.me.browser.Capabilities

/**
 * Whether this device supports a capability.
 */
object CapabilityChecker {

    @JvmStatic
    fun isEnabled(capability: Capabilities): Boolean = capability.isSupported
}
