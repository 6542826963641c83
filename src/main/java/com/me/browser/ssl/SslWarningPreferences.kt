package com.me.browser.ssl

/**
 * Browser-level SSL warning behavior settings.
 */
class SslWarningPreferences {
    /**
     * Controls which behavior to use when SSL errors occur.
     *
     * - [Behavior.PROCEED]: Proceed through the SSL warning.
     * - [Behavior.CANCEL]: Do not proceed, just cancel.
     */
    enum class Behavior {
        /**
         * Continue loading the page despite the SSL error.
         */
        PROCEED,
        /**
         * Stop loading and do not show the page.
         */
        CANCEL
    }
}
