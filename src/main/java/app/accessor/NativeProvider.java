package app.accessor;

import io.reactivex.rxjava3.core.Single;

public interface NativeProvider {
    /**
     * Returns the Single this provider exposes.
     */
    Single<String> getNative();
}
