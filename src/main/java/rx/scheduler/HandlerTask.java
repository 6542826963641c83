/*
 * Runnable posted to an Android Handler that also serves as its own Disposable handle.
 */
package rx.scheduler;

import android.os.Handler;

import disposables.Disposable;
import firestore.model.AdClickTracker;

public final class HandlerTask implements Runnable, Disposable {

    public final Handler handler;

    public final Runnable task;

    public HandlerTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removes this wrapper from the handler's queue; it has no effect once the task has
        // already run.
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        // Any throwable from the task goes to AdClickTracker.trackError instead of propagating
        // onto the handler's thread.
        try {
            task.run();
        } catch (Throwable ex) {
            AdClickTracker.trackError(ex);
        }
    }
}
