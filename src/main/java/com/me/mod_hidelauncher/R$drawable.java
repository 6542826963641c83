/*
 * Declares int resource IDs for the drawables of the mod_hidelauncher package, as static final
 * constants for use wherever a drawable resource ID is expected.
 */
package com.me.mod_hidelauncher;

public final class R$drawable {
    public static final int ic_background = 0x7f0800f1;

    public static final int ic_browser = 0x7f0800f4;

    public static final int ic_disguise = 0x7f080109;

    public static final int ic_launcher = 0x7f08011e;

    public static final int ic_notepad = 0x7f080128;

    public static final int ic_photo = 0x7f080132;

    public static final int ic_reycle_bin = 0x7f08013f;

    public static final int ic_setting = 0x7f080145;

    public static final int ic_video = 0x7f080158;

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private R$drawable() {
    }
}
