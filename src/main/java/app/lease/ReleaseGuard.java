/*
 * Guards use after release: checkNotReleased throws IllegalStateException once the volatile
 * reserved flag has been set true.
 */
package app.lease;

public final class ReleaseGuard {
    public volatile boolean reserved;

    public ReleaseGuard() {
        super();
    }

    public final void checkNotReleased() {
        if (this.reserved) {
            throw new IllegalStateException("Already released");
        }
    }
}
