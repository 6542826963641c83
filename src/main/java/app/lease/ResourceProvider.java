/*
 * Declares a single method that returns a ReleaseGuard to the caller.
 */
package app.lease;

public interface ResourceProvider {
    ReleaseGuard signalSurfaceTextureUpdated();
}
