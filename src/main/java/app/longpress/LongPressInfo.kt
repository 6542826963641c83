/*
 * Holds the target URL, hit URL and hit category of a long press, and toString lists all three.
 */
package app.longpress

import com.me.browser.browser.view.targetUrl.LongPress

data class LongPressInfo(val targetUrl: String?, val hitUrl: String?, val hitCategory: LongPress.Category) {
    override fun toString(): String {
        return "LongPress(targetUrl=$targetUrl, hitUrl=$hitUrl, hitCategory=$hitCategory)"
    }
}
