package com.me.browser.browser.ui

/**
 * Which side the bookmark drawer opens from.
 */
enum class BookmarkConfiguration {
    LEFT,
    RIGHT
}
