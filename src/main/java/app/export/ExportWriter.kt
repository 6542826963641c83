/*
 * Hands a fixed list of files and an output stream to a BackgroundTask, and answers the callback
 * queries with constants: one entry, no delay, no index, the same list for every position.
 */
package app.export

import io.reactivex.rxjava3.internal.operators.observable.abstract__2
import callback.TaskCallback
import function.StreamFunction
import java.io.File
import java.io.OutputStream
import app.persist.BackgroundTask

class ExportWriter(val items: List<File>): StreamFunction,
TaskCallback {
    override fun apply(stream: Any?): Any {
        // The argument must be an OutputStream, or the cast throws ClassCastException.
        return abstract__2(BackgroundTask(2, items, stream as OutputStream), 2)
    }

    override fun getCount(): Int {
        return 1
    }

    override fun getDelay(index: Int): Long {
        return 0L
    }

    override fun indexOf(position: Long): Int {
        return -1
    }

    override fun getItemsFor(position: Long): List<File> {
        return items
    }
}
