/*
 * Groups a Handler with a TaskQueue and a mutable pending flag, which starts false.
 */
package app.scroll;

import android.os.Handler;

import tasks.TaskQueue;

public final class HandlerHolder {
    public final Handler handler;
    public final TaskQueue queue;
    public boolean pending;

    public HandlerHolder(Handler handler, TaskQueue queue) {
        this.handler = handler;
        this.queue = queue;
    }
}
