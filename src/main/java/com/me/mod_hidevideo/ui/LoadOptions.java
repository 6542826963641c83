package com.me.mod_hidevideo.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AppSettings;

/**
 * Paging starts at page 1; the layout flag is read once from the stored "layout_Manger_Key",
 * defaulting to false.
 */
public final class LoadOptions extends ViewModel {
    public final MutableLiveData startPage = new MutableLiveData(1);
    public final MutableLiveData currentPage = new MutableLiveData(1);
    public final MutableLiveData loadMore  = new MutableLiveData(true);
    public final MutableLiveData<Boolean> useLayoutManager = new MutableLiveData<>(AppSettings.store.decodeBool("layout_Manger_Key", false));
    public final MutableLiveData sortOrder = new MutableLiveData(0);
    public final MutableLiveData<Integer> selectionMode = new MutableLiveData<>(1);
    public final MutableLiveData<Integer> selectedCount   = new MutableLiveData<>(0);

    // The media screen's state, shared by MediaActivity and its list and folder fragments (they
    // take it as StateViewModel / FolderHideStateViewModel from the activity).
    // Page mode: 1 the files tab, 2 the folders tab, 3 selection; the tab to go back to after a
    // selection is kept in defaultPageMode.
    public final MutableLiveData<Integer> pageMode = selectionMode;
    public final MutableLiveData<Integer> mediaTabPosition = selectionMode;
    public final MutableLiveData<Integer> mode = selectionMode;
    public final MutableLiveData<Integer> defaultPageMode = new MutableLiveData<>(1);
    public final MutableLiveData<Integer> previousMode = defaultPageMode;
    /** Tab index: 0 the files fragment, 1 the folders fragment. */
    public final MutableLiveData<Integer> currentTab = new MutableLiveData<>(0);
    /** Whether the bottom tab bar (and the add button) shows; it hides while selecting. */
    public final MutableLiveData<Boolean> editMode = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isShowState = editMode;
    public final MutableLiveData<Boolean> editing = editMode;
    public final MutableLiveData<Boolean> isEditPanelStatus = editMode;
    /** Grid (true) or list layout of the files tab. */
    public final MutableLiveData<Boolean> layoutFlag = useLayoutManager;
    public final MutableLiveData<Boolean> isShortView = useLayoutManager;
    public final MutableLiveData<Boolean> isGridMode = useLayoutManager;
    /** Whether the add menu is open. */
    public final MutableLiveData<Boolean> addState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> addMenuVisible = addState;
    public final MutableLiveData<Integer> totalCount = new MutableLiveData<>(0);
    /** Number of chosen items; 0 or 1 leaves rename disabled. */
    public final MutableLiveData<Integer> progress = selectedCount;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /** The selected count again, as MediaActivity observes it for the selection toolbar (MediaPageListener kind 7). */
    public final MutableLiveData<Integer> refreshTrigger = selectedCount;
}
