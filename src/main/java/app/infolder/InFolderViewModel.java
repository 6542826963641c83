package app.infolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class InFolderViewModel extends ViewModel {
    public final MutableSharedFlow state = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);

    /**
     * Both flags begin as Boolean.FALSE until something sets them.
     */
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData isRefreshing = new MutableLiveData(Boolean.FALSE);

    /**
     * Subclasses supply these; nothing here ties them to the fields above.
     */
    public abstract MutableLiveData getLoadingLiveData();

    public abstract MutableLiveData getRefreshingLiveData();

    public abstract MutableLiveData getErrorLiveData();

    // The folder screen's shared state, under the names the screens read it by.

    /** A hide job just started here: its size and kind (the progress dialog shows it). */
    public MutableLiveData getFolderInfo() {
        return getLoadingLiveData();
    }

    /** A hide job here finished (the done dialog may follow). */
    public MutableLiveData getFileList() {
        return getRefreshingLiveData();
    }

    /** Which page shows: 1 the list, 2 the preview. */
    public MutableLiveData getViewMode() {
        return getErrorLiveData();
    }

    public MutableLiveData getRouterState() {
        return getErrorLiveData();
    }

    public MutableLiveData getMaxSelection() {
        return getErrorLiveData();
    }

    /** Whether the list is in selection mode. */
    public final MutableLiveData<Boolean> isMultiSelect = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> editState = isMultiSelect;

    /** Set true to make the list leave selection mode. */
    public final MutableLiveData<Boolean> exitMultiSelect = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> finishSelectionEvent = exitMultiSelect;
    public final MutableLiveData<Boolean> backEvent = exitMultiSelect;

    /** The position, in the folder's list, of the file to preview. */
    public final MutableSharedFlow<Integer> routerType = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Integer> photoFlow = routerType;
    /** The same positions, as the preview pages collect them. */
    public final MutableSharedFlow<Integer> flow = routerType;

    /** Set to 1 to go back from the preview page to the list (the page mode). */
    public MutableLiveData getNavigationEvent() {
        return getErrorLiveData();
    }
}
