package app.infolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.w_2;

import kotlinx.coroutines.flow.w0_2;
import kotlinx.coroutines.flow.x0_2;

public abstract class InFolderViewModel extends w_2 {
    public final w0_2 state = x0_2.for__3(0, 7, null);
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
}
