package com.me.browser.browser.view.targetUrl

/**
 * What a long press on a page hit.
 */
object LongPress {
    enum class Category {
        IMAGE,
        LINK,
        UNKNOWN
    }
}
