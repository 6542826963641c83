package rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import reactive.DatabaseScheduler;

/**
 * Main-thread scheduler; kind 0 routes work through a Handler on the main looper.
 */
public abstract class MainSchedulerHolder {

    public static final SchedulerImpl mainScheduler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        mainScheduler = new SchedulerImpl(new Handler(mainLooper), 0);
        // Reading the field makes IoSchedulerHolder initialize, after mainScheduler is set.
        DatabaseScheduler scheduler = IoSchedulerHolder.ioScheduler;
    }
}
