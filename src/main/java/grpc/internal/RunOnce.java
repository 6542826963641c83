/*
 * Wraps a Runnable that is skipped once cancelled is set; ran marks that it started.
 */
package grpc.internal;

public final class RunOnce implements Runnable {
    public boolean cancelled;
    public boolean ran;
    public final Runnable runnable;

    public RunOnce(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            // Set first, so it stays true even if the runnable throws.
            this.ran = true;
            this.runnable.run();
        }
    }
}
