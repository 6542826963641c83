/*
 * Holds int resource IDs for the three layouts of mod_hidelauncher.
 */
package com.me.mod_hidelauncher;

public final class R$layout {
    public static final int activity_main = 0x7f0d0023;

    public static final int dialog_quit_layout = 0x7f0d0057;

    public static final int rc_launcher_layout = 0x7f0d00de;

    private R$layout() {
    }
}
