package app.ssl

import android.net.http.SslError

/**
 * The security of the page a tab shows.
 */
sealed class SslState {

    /** Not loaded over https. */
    object None : SslState()

    /** Loaded over https with no certificate error. */
    object Valid : SslState()

    /** Loaded over https with the certificate error [sslError]. */
    class Invalid(val sslError: SslError) : SslState()
}
