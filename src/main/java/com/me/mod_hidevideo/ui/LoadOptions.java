package com.me.mod_hidevideo.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.volatile__2;

import app.analytics.AppSettings;

/**
 * Paging starts at page 1; the layout flag is read once from the stored "layout_Manger_Key",
 * defaulting to false.
 */
public final class LoadOptions extends ViewModel {
    public final volatile__2 startPage = new volatile__2(1);
    public final volatile__2 currentPage = new volatile__2(1);
    public final volatile__2 loadMore  = new volatile__2(true);
    public final volatile__2 useLayoutManager = new volatile__2(AppSettings.store.decodeBool("layout_Manger_Key", false));
    public final volatile__2 sortOrder = new volatile__2(0);
    public final volatile__2 selectionMode = new volatile__2(false);
    public final volatile__2 selectedCount   = new volatile__2(0);
}
