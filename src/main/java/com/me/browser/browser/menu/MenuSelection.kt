package com.me.browser.browser.menu

/**
 * The entries of the browser's page menu.
 */
enum class MenuSelection {
    NEW_TAB,
    NEW_INCOGNITO_TAB,
    SHARE,
    HISTORY,
    DOWNLOADS,
    FIND,
    COPY_LINK,
    BOOKMARKS,
    ADD_BOOKMARK,
    SETTINGS,
    BACK,
    FORWARD
}
