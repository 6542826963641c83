/*
 * Scheduler backed either by an Android Handler (kind 0) or by an ExecutorService, and each method
 * switches on kind to pick its path. Handler paths wrap the work in a HandlerTask, post it, and
 * return that task as the Disposable. Executor paths wrap the work in ScheduledDirectTask or in
 * rxjava helper tasks. A rejected submission is passed to AdClickTracker.trackError and turned
 * into EmptyDisposable.INSTANCE rather than thrown.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import disposables.Disposable;
import firestore.model.AdClickTracker;
import reactive.DatabaseScheduler;
import reactive.Worker;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.schedulers.ScheduledDirectTask;
import io.reactivex.rxjava3.internal.schedulers.break__2;
import io.reactivex.rxjava3.internal.schedulers.else__2;
import io.reactivex.rxjava3.internal.schedulers.goto__2;
import io.reactivex.rxjava3.internal.schedulers.this__2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SchedulerImpl extends DatabaseScheduler {

    /**
     * createWorker and scheduleTimed treat 0 as Handler-backed and every other value as
     * ExecutorService-backed.
     */
    public final int kind;
    public final Object delegate;

    public SchedulerImpl(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Only kind 1 has its own direct path; every other kind uses the superclass's
        // scheduleDirect.
        switch (kind) {
            case 1:

                Disposable disposable;
                ExecutorService executor = (ExecutorService) delegate;
                try {
                    if (executor != null) {
                        ScheduledDirectTask task = new ScheduledDirectTask(run, false);
                        disposable = task;
                        Future<?> future = executor.submit(task);
                        // The future is stored on the task after submit, so disposing the returned
                        // task can reach the submission.
                        task.setFuture(future);
                    } else {
                        goto__2 runnableTask = new goto__2(run);
                        disposable = runnableTask;
                        executor.execute(runnableTask);
                    }
                } catch (RejectedExecutionException ex) {
                    AdClickTracker.trackError(ex);
                    // A rejected submit still returns a non-null handle, EmptyDisposable.INSTANCE.
                    disposable = EmptyDisposable.INSTANCE;
                }
                return disposable;
        }
        return super.scheduleDirect(run);
    }

    @Override
    public final Worker createWorker() {
        switch (kind) {
            case 0:
                return new MainThreadWorker((Handler) delegate);
        }
        // Every kind other than 0 gets an executor-backed worker.
        return new this__2((ExecutorService) delegate);
    }

    @Override
    public final Disposable scheduleTimed(Runnable run, TimeUnit unit) {
        switch (kind) {
            case 0:
                if (unit != null) {
                    Handler handler = (Handler) delegate;
                    HandlerTask handlerTask = new HandlerTask(handler, run);
                    // Unlike MainThreadWorker, this message carries no obj tag, so only disposing
                    // the returned HandlerTask removes it. Because toMillis(0) is 0, it is queued
                    // with no delay.
                    Message message = Message.obtain(handler, handlerTask);
                    message.setAsynchronous(true);
                    handler.sendMessageDelayed(message, unit.toMillis(0));
                    return handlerTask;
                }
                throw new NullPointerException("unit == null");
        }
        Disposable disposable;
        ExecutorService executor = (ExecutorService) delegate;
        if (executor instanceof ScheduledExecutorService) {
            try {
                ScheduledDirectTask task = new ScheduledDirectTask(run, false);
                disposable = task;
                // The delay is 0 in the caller's unit, so the task is due at once.
                Future<?> future = ((ScheduledExecutorService) executor).schedule(task, 0, unit);
                task.setFuture(future);
            } catch (RejectedExecutionException ex) {
                AdClickTracker.trackError(ex);
                disposable = EmptyDisposable.INSTANCE;
            }
            return disposable;
        }
        // Path for executors without scheduling support. The work is wrapped in else__2 and passed
        // to break__2.if__3.scheduleTimed. The disposable that call returns is placed into the
        // wrapper's const__3.
        else__2 scheduled = new else__2(run);
        Disposable timedTask = break__2.if__3.scheduleTimed(new androidx.paging.try_(
                13, this, disposable = scheduled), unit);
        scheduled.const__3.replace(timedTask);
        return disposable;
    }
}
