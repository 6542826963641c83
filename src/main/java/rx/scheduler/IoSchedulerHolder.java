/*
 * Exposes the main-thread scheduler under a second name. The static initializer copies
 * MainSchedulerHolder.mainScheduler and fails class loading if that value is null.
 */
package rx.scheduler;

import reactive.DatabaseScheduler;

public abstract class IoSchedulerHolder {

    public static final DatabaseScheduler ioScheduler;

    static {
        SchedulerImpl scheduler;
        try {
            // Either class may initialize first. If this one does, this read runs
            // MainSchedulerHolder's initializer, which sets mainScheduler before the value comes
            // back here.
            scheduler = MainSchedulerHolder.mainScheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw io.reactivex.rxjava3.internal.util.for__2.new__3(ex);
        }
        ioScheduler = scheduler;
    }
}
