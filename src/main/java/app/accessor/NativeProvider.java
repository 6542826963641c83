package app.accessor;

import ge.ResolvedHandle;

public interface NativeProvider {
    /**
     * Returns the ResolvedHandle this provider exposes.
     */
    ResolvedHandle getNative();
}
