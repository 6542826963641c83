/*
 * Cancels a posted Runnable on disposal by passing it to removeCallbacks on the dispatcher's host,
 * so a callback that has not yet run will not run.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;

public final class ViewCallbackDisposable  implements DisposableHandle {
    public final MainHandlerContext dispatcher;
    public final Runnable callback;

    public ViewCallbackDisposable(MainHandlerContext dispatcher, Runnable callback) {
        super();
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.dispatcher.host.removeCallbacks(this.callback);
    }
}
