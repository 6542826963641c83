/*
 * Holds static final int IDs for the views of the mod_hidelauncher layouts, for use in lookups
 * such as findViewById.
 */
package com.me.mod_hidelauncher;

public final class R$id {
    public static final int ad_view_container = 0x7f0a0062;

    public static final int button_cancel = 0x7f0a00b6;

    public static final int button_exit = 0x7f0a00bc;

    public static final int clock = 0x7f0a00e3;

    public static final int imageView3 = 0x7f0a01e9;

    public static final int img_ico = 0x7f0a0209;

    public static final int quit_native = 0x7f0a02df;

    public static final int rc_launcher = 0x7f0a02eb;

    public static final int textView9 = 0x7f0a03ae;

    public static final int text_name = 0x7f0a03cb;

    /**
     * The private constructor blocks instances; only the static fields are reachable.
     */
    private R$id() {
    }
}
