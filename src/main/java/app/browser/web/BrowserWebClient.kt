/*
 * Keeps a tab's TabModel and TabListener in step with its WebView's page loads. The SSL state is
 * first guessed from the address scheme and then replaced by Invalid when a certificate error
 * arrives. Certificate errors can be settled without a dialog by a choice remembered per host in a
 * companion map, which every tab shares for the life of the process. Addresses outside WEB_SCHEMES
 * are turned into intents and passed to other apps.
 */
package app.browser.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.LayoutInflater
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.ssl.SslState
import com.me.browser.ssl.SslWarningPreferences
import com.me.mod_browser.R
import com.me.mod_browser.databinding.DialogAuthRequestBinding
import tabs.TabListener
import tabs.TabModel

/**
 * A tab's page loading: reports the start and end of each page and its security, asks whether to
 * continue through a certificate error, signs in to pages that ask for it, and hands addresses
 * the WebView cannot show (mailto:, tel:, intent:, market: …) to other apps.
 */
class BrowserWebClient(
    private val activity: Activity,
    private val tab: TabModel,
    private val listener: TabListener
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // The state comes only from the address scheme: https starts as Valid and anything else as
        // None. onReceivedSslError later replaces Valid with Invalid for the same page.
        tab.sslState = if (url.startsWith("https://")) SslState.Valid else SslState.None
        tab.favicon = favicon
        listener.onSslStateChanged(tab)
        listener.onPageStarted(tab, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // A null or empty WebView title leaves the tab's current title in place.
        view.title?.takeIf { it.isNotEmpty() }?.let { tab.title = it }
        listener.onPageFinished(tab, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideLoading(request.url.toString())

    /** True when the address was handed to another app instead of being loaded. */
    fun shouldOverrideLoading(url: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme in WEB_SCHEMES) {
            return false
        }
        // For example, "intent:…#Intent;…;end" is parsed as an intent URI, and "mailto:a@b" or
        // "tel:123" becomes an ACTION_VIEW intent. An address that cannot be parsed still returns
        // true, so the WebView does not try to load it.
        val intent = try {
            if (scheme == "intent") Intent.parseUri(url, Intent.URI_INTENT_SCHEME) else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } catch (exception: Exception) {
            return true
        }
        // Only activities that accept the BROWSABLE category can receive the intent. Clearing the
        // component and selector stops a parsed intent: address from picking a specific app
        // component itself.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // Nothing opens it; the page stays as it is.
        }
        // True whether or not an app opened the address, so the WebView never loads it.
        return true
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        tab.sslState = SslState.Invalid(error)
        listener.onSslStateChanged(tab)

        // Decisions are keyed by the host of the failing address. Errors whose address has no host
        // all share one entry.
        val host = Uri.parse(error.url).host ?: ""
        // A remembered PROCEED or CANCEL answers the handler at once, with no dialog. Only null,
        // meaning nothing remembered, goes on to ask.
        when (rememberedSslDecisions[host]) {
            SslWarningPreferences.Behavior.PROCEED -> {
                handler.proceed()
                return
            }
            SslWarningPreferences.Behavior.CANCEL -> {
                handler.cancel()
                return
            }
            null -> Unit
        }

        // For example, an error with both SSL_EXPIRED and SSL_UNTRUSTED set produces the warning
        // line, a blank line, "- expired" and "- untrusted" lines, and then the proceed-anyway
        // question.
        val message = StringBuilder(activity.getString(R.string.message_untrusted_certificate)).append('\n')
        sslErrorMessages(error).forEach { message.append("\n - ").append(activity.getString(it)) }
        message.append("\n\n").append(activity.getString(R.string.message_proceed_anyway))

        val remember = CheckBox(activity).apply { setText(R.string.remember_choice) }
        val frame = LinearLayout(activity).apply {
            // 20 dp in pixels; at density 2.0 this is 40 px of side padding around the checkbox.
            val padding = (20 * activity.resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            addView(remember)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_warning)
            .setMessage(message)
            .setView(frame)
            .setCancelable(true)
            .setPositiveButton(R.string.action_proceed) { _, _ ->
                if (remember.isChecked) {
                    // The choice is stored only when the box is ticked. Later errors from this
                    // host in the same process then skip the dialog.
                    rememberedSslDecisions[host] = SslWarningPreferences.Behavior.PROCEED
                }
                handler.proceed()
            }
            .setNegativeButton(R.string.action_cancel) { _, _ ->
                if (remember.isChecked) {
                    rememberedSslDecisions[host] = SslWarningPreferences.Behavior.CANCEL
                }
                handler.cancel()
            }
            .setOnCancelListener { handler.cancel() }
            .show()
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        val binding = DialogAuthRequestBinding.inflate(LayoutInflater.from(activity))
        binding.authRequestRealmTextview.text = realm
        // Both the user name and the password are trimmed before they are passed on. Cancelling or
        // dismissing the dialog refuses the sign-in.
        AlertDialog.Builder(activity)
            .setTitle(R.string.title_sign_in)
            .setView(binding.root)
            .setCancelable(true)
            .setPositiveButton(R.string.title_sign_in) { _, _ ->
                handler.proceed(
                    binding.authRequestUsernameEdittext.text.toString().trim(),
                    binding.authRequestPasswordEdittext.text.toString().trim()
                )
            }
            .setNegativeButton(R.string.action_cancel) { _, _ -> handler.cancel() }
            .setOnCancelListener { handler.cancel() }
            .show()
    }

    companion object {
        /**
         * Schemes the WebView loads itself; every other scheme goes to shouldOverrideLoading's
         * intent path.
         */
        private val WEB_SCHEMES = setOf("http", "https", "file", "about", "javascript", "data", "content", "blob")

        /**
         * Choices made with "remember my choice", by host, for this run of the browser.
         */
        val rememberedSslDecisions = HashMap<String, SslWarningPreferences.Behavior>()

        /** The messages of every problem the certificate error holds. */
        fun sslErrorMessages(error: SslError): List<Int> {
            // One message per flag that is set, in the order of these checks. An error with none
            // of these flags gives an empty list, and the dialog then shows only the heading and
            // the question.
            val messages = ArrayList<Int>()
            if (error.hasError(SslError.SSL_DATE_INVALID)) messages.add(R.string.message_certificate_date_invalid)
            if (error.hasError(SslError.SSL_EXPIRED)) messages.add(R.string.message_certificate_expired)
            if (error.hasError(SslError.SSL_IDMISMATCH)) messages.add(R.string.message_certificate_domain_mismatch)
            if (error.hasError(SslError.SSL_NOTYETVALID)) messages.add(R.string.message_certificate_not_yet_valid)
            if (error.hasError(SslError.SSL_UNTRUSTED)) messages.add(R.string.message_certificate_untrusted)
            if (error.hasError(SslError.SSL_INVALID)) messages.add(R.string.message_certificate_invalid)
            return messages
        }
    }
}
