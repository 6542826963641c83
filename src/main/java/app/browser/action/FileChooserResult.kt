package app.browser.action

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.me.browser.browser.BrowserActivity

/**
 * The file chooser's result for a page's upload field, kind 0 of the merged MultiCallback: hands
 * the files picked to the current tab's pending request. [target] is the BrowserActivity.
 */
class FileChooserResult(val target: Any?) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(value: ActivityResult) {
        val browserResult = value as ActivityResult
        val browserActivity = this.target as BrowserActivity
        val tab = browserActivity.tabManager().getCurrent()
        // With no current tab the result is dropped and the pending callback is left as it
        // is.
        if (tab != null) {
            val callback = tab.chromeClient
            val result = WebChromeClient.FileChooserParams.parseResult(
                browserResult.resultCode,
                browserResult.data
            )
            // The callback is delivered at most once, then cleared, so a later chooser
            // result cannot reach a stale WebView request.
            val filePathCallback = callback.filePathCallback
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result)
            }
            callback.filePathCallback = null
        }
    }
}
