package com.almevio.framework.hidefile

/**
 * Two-way choice that tells a shared routine which direction to move a file.
 */
enum class HideOrUnHide {
    HIDE,//隐藏
    UNHIDE,//取消隐藏
}
