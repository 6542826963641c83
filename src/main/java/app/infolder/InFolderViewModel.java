package app.infolder;

import androidx.lifecycle.volatile__2;
import androidx.lifecycle.w_2;

import kotlinx.coroutines.flow.w0_2;
import kotlinx.coroutines.flow.x0_2;

public abstract class InFolderViewModel extends w_2 {
    public final w0_2 state = x0_2.for__3(0, 7, null);
    /**
     * Both flags begin as Boolean.FALSE until something sets them.
     */
    public final volatile__2 isLoading = new volatile__2(Boolean.FALSE);
    public final volatile__2 isRefreshing = new volatile__2(Boolean.FALSE);

    /**
     * Subclasses supply these; nothing here ties them to the fields above.
     */
    public abstract volatile__2 getLoadingLiveData();

    public abstract volatile__2 getRefreshingLiveData();

    public abstract volatile__2 getErrorLiveData();
}
