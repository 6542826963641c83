package tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs a start-up step on the main thread: at once when called there, otherwise once the main
 * thread takes it from its queue.
 */
fun runWhenReady(task: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        task()
    } else {
        Handler(Looper.getMainLooper()).post(task)
    }
}
