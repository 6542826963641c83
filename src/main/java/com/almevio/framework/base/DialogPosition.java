package com.almevio.framework.base;

/**
 * How a {@link BaseDialog} comes in and goes out: CENTER fades in a card, BOTTOM slides a sheet up
 * from the bottom edge, FULL_SCREEN fades in a page-sized dialog, NONE shows it without animation.
 * Where the window sits is set by the dialog's gravity.
 */
public enum DialogPosition {
    CENTER,
    BOTTOM,
    FULL_SCREEN,
    NONE
}
