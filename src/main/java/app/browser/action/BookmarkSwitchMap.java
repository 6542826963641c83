/*
 * Builds a lookup table from each BookmarkConfiguration ordinal to a case number. LEFT maps to 1
 * and RIGHT maps to 2. Any other constant stays 0, which matches no case.
 */
package app.browser.action;

import com.me.browser.browser.ui.BookmarkConfiguration;

public abstract class BookmarkSwitchMap {
    public static final int[] $SwitchMap$com$me$browser$browser$ui$BookmarkConfiguration;

    static {
        int[] is = new int[BookmarkConfiguration.values().length];
        // If a constant is missing at run time, referencing it throws NoSuchFieldError. Catching
        // it leaves that slot at 0 instead of failing class initialization.
        try {
            is[BookmarkConfiguration.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BookmarkConfiguration.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$ui$BookmarkConfiguration = is;
    }
}
