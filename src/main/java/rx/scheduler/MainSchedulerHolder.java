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
        // Reading the field makes IoSchedulerHolder initialize first.
        DatabaseScheduler scheduler = IoSchedulerHolder.ioScheduler;
        mainScheduler = new SchedulerImpl(new Handler(mainLooper), 0);
    }
}
