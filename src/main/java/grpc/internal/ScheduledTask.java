/*
 * Runnable that hands its RunOnce to a TaskExecutor when run. The owner and the delay in
 * nanoseconds are used here only to build the descriptive string.
 */
package grpc.internal;

import app.text.FileNameBuilder;

import com.google.android.gms.common.api.internal.b_2;

public final class ScheduledTask implements Runnable {
    public final TaskExecutor executor;
    public final RunOnce task;
    public final b_2 owner;
    public final long delayNanos;

    public ScheduledTask(TaskExecutor executor, RunOnce task, b_2 owner, long delayNanos) {
        super();
        this.executor = executor;
        this.task = task;
        this.owner = owner;
        this.delayNanos = delayNanos;
    }

    @Override
    public final void run() {
        // Delegates to the executor instead of running the task directly; a cancelled RunOnce then
        // does nothing when the executor runs it.
        this.executor.execute(this.task);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Starts with the owner's own string form, so owner must be non-null here.
        builder.append(this.owner.toString());
        builder.append("(scheduled in SynchronizationContext with delay of ");
        return FileNameBuilder.build(builder, this.delayNanos, ")");
    }
}
