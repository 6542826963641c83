package app.handler;

import app.coroutines.Disposable;

public final class ViewCallbackDisposable  implements Disposable {
    public final LoadNotepadLambda dispatcher;
    public final Runnable callback;

    public ViewCallbackDisposable(LoadNotepadLambda dispatcher, Runnable callback) {
        super();
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Passes the same Runnable given at construction to the dispatcher's host for removal.
        this.dispatcher.host.removeCallbacks(this.callback);
    }
}
