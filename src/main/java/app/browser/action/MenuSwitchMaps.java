/*
 * Builds ten lookup tables, one per enum, each mapping a constant's ordinal() to a case number
 * starting at 1. The enums are menu selections, key combos, bookmark, folder, download and history
 * option events, long-press categories, close-tab events, and link and image long-press events.
 * All tables are filled once, in the static initializer, when the class is first initialized. Each
 * array is sized from its enum's values().length, so every ordinal is a valid index, and any
 * constant not listed keeps 0, meaning it matches no case. The tables are separate because
 * ordinals are counted per enum, even where the case numbers coincide.
 */
package app.browser.action;

import com.me.browser.browser.BrowserContract;
import com.me.browser.browser.keys.KeyCombo;
import com.me.browser.browser.menu.MenuSelection;
import com.me.browser.browser.view.targetUrl.LongPress;

public abstract class MenuSwitchMaps {
    /**
     * Index with MenuSelection.ordinal(). Each table below is indexed by the ordinal of its own
     * enum in the same way.
     */
    public static final int[] $SwitchMap$com$me$browser$browser$menu$MenuSelection;
    public static final int[] $SwitchMap$com$me$browser$browser$keys$KeyCombo;
    /**
     * The bookmark, history, link and image event tables share numbers 1 to 5 for NEW_TAB,
     * BACKGROUND_TAB, INCOGNITO_TAB, SHARE and COPY_LINK. Even so, one cannot stand in for
     * another, because each is indexed by a different enum's ordinals.
     */
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$BookmarkOptionEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$FolderOptionEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$DownloadOptionEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$HistoryOptionEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$view$targetUrl$LongPress$Category;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$CloseTabEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$LinkLongPressEvent;
    public static final int[] $SwitchMap$com$me$browser$browser$BrowserContract$ImageLongPressEvent;

    static {
        // Twelve cases, numbered 1 to 12 in the order listed here, not in enum order. For example,
        // SHARE yields 3 whatever its ordinal is.
        int[] is = new int[MenuSelection.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. That slot stays 0 and the remaining entries are
        // still filled.
        try {
            is[MenuSelection.NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.NEW_INCOGNITO_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.HISTORY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.DOWNLOADS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.FIND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.COPY_LINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.BOOKMARKS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.ADD_BOOKMARK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.SETTINGS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.BACK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[MenuSelection.FORWARD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every MenuSelection entry has been written.
        $SwitchMap$com$me$browser$browser$menu$MenuSelection = is;
        // The first eight KeyCombo entries, CTRL_F through SEARCH, take 1 to 8. ALT_0 through
        // ALT_9 then take 9 to 18, so ALT_n maps to n + 9; for example, ALT_4 maps to 13.
        int[] is1 = new int[KeyCombo.values().length];
        try {
            is1[KeyCombo.CTRL_F.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_T.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_W.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_Q.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_R.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_TAB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.CTRL_SHIFT_TAB.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.SEARCH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_0.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_1.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_3.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_4.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_5.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_6.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_7.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_8.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is1[KeyCombo.ALT_9.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$keys$KeyCombo = is1;
        // Seven bookmark option cases. EDIT, at 7, exists only in this table among the option
        // events.
        int[] is2 = new int[BrowserContract.BookmarkOptionEvent.values().length];
        try {
            is2[BrowserContract.BookmarkOptionEvent.NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.BACKGROUND_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.INCOGNITO_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.COPY_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.REMOVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[BrowserContract.BookmarkOptionEvent.EDIT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$BookmarkOptionEvent = is2;
        // Only RENAME (1) and REMOVE (2) are mapped for folders.
        int[] is3 = new int[BrowserContract.FolderOptionEvent.values().length];
        try {
            is3[BrowserContract.FolderOptionEvent.RENAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[BrowserContract.FolderOptionEvent.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$FolderOptionEvent = is3;
        // Downloads map just DELETE (1) and DELETE_ALL (2).
        int[] is4 = new int[BrowserContract.DownloadOptionEvent.values().length];
        try {
            is4[BrowserContract.DownloadOptionEvent.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[BrowserContract.DownloadOptionEvent.DELETE_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$DownloadOptionEvent = is4;
        // Uses the same numbering as the bookmark table for 1 to 6, with no EDIT entry, so History
        // REMOVE is 6, as in the bookmark table.
        int[] is5 = new int[BrowserContract.HistoryOptionEvent.values().length];
        try {
            is5[BrowserContract.HistoryOptionEvent.NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is5[BrowserContract.HistoryOptionEvent.BACKGROUND_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is5[BrowserContract.HistoryOptionEvent.INCOGNITO_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is5[BrowserContract.HistoryOptionEvent.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is5[BrowserContract.HistoryOptionEvent.COPY_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is5[BrowserContract.HistoryOptionEvent.REMOVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$HistoryOptionEvent = is5;
        // UNKNOWN gets its own case number, 3. This keeps it distinct from any unlisted Category
        // constant, which would read 0.
        int[] is6 = new int[LongPress.Category.values().length];
        try {
            is6[LongPress.Category.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LongPress.Category.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is6[LongPress.Category.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$view$targetUrl$LongPress$Category = is6;
        // CLOSE_CURRENT, CLOSE_OTHERS and CLOSE_ALL take 1, 2 and 3.
        int[] is7 = new int[BrowserContract.CloseTabEvent.values().length];
        try {
            is7[BrowserContract.CloseTabEvent.CLOSE_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is7[BrowserContract.CloseTabEvent.CLOSE_OTHERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is7[BrowserContract.CloseTabEvent.CLOSE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$CloseTabEvent = is7;
        // The link long-press table matches the first five image long-press numbers but has no
        // DOWNLOAD.
        int[] is8 = new int[BrowserContract.LinkLongPressEvent.values().length];
        try {
            is8[BrowserContract.LinkLongPressEvent.NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is8[BrowserContract.LinkLongPressEvent.BACKGROUND_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is8[BrowserContract.LinkLongPressEvent.INCOGNITO_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is8[BrowserContract.LinkLongPressEvent.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is8[BrowserContract.LinkLongPressEvent.COPY_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$LinkLongPressEvent = is8;
        // DOWNLOAD at 6 is the only entry beyond the five shared open, share and copy actions.
        int[] is9 = new int[BrowserContract.ImageLongPressEvent.values().length];
        try {
            is9[BrowserContract.ImageLongPressEvent.NEW_TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is9[BrowserContract.ImageLongPressEvent.BACKGROUND_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is9[BrowserContract.ImageLongPressEvent.INCOGNITO_TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is9[BrowserContract.ImageLongPressEvent.SHARE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is9[BrowserContract.ImageLongPressEvent.COPY_LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is9[BrowserContract.ImageLongPressEvent.DOWNLOAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$me$browser$browser$BrowserContract$ImageLongPressEvent = is9;
    }
}
