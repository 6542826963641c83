/*
 * Worker that runs tasks on a Handler's thread and can cancel all of them together. Each posted
 * message is tagged with the worker, so dispose removes every pending one in a single call.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import disposables.Disposable;
import reactive.Worker;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class MainThreadWorker extends Worker {

    public final Handler handler;

    /**
     * Volatile, so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;

    public MainThreadWorker(Handler handler) {
        this.handler = handler;

    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }


    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        Handler handler = this.handler;
        HandlerTask scheduled = new HandlerTask(handler, run);
        Message message = Message.obtain(handler, scheduled);
        // The tag lets removeCallbacksAndMessages(this) in dispose find this message.
        message.obj = this;
        message.setAsynchronous(true);
        // unit.toMillis(0) is 0 for every unit, so the task is queued with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(0));
        // Rechecked because a dispose between the first check and the send could have cleared the
        // queue before this message was added.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }
        return scheduled;
    }
}
