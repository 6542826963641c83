package com.me.browser.browser.ui

/**
 * Where the tab list is shown: in the side drawer, or as a strip under the toolbar.
 */
enum class TabConfiguration {
    DRAWER,
    DESKTOP
}
