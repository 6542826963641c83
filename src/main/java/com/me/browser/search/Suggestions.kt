package com.me.browser.search

/**
 * Where search suggestions come from; the stored setting is 0 NONE, 1 GOOGLE, 2 DUCK.
 */
enum class Suggestions {
    NONE,
    GOOGLE,
    DUCK
}
