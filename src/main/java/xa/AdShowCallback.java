/*
 * Declares three no-argument callbacks, for failure, readiness and shutdown.
 */
package xa;

public interface AdShowCallback {

  void onFailure();

  void onReady();

  void onShutdown();
}
