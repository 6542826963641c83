package com.me.browser

/**
 * The browser's colour themes; the stored setting is the ordinal.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    BLACK
}
