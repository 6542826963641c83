// Stands for room-paging's androidx.room.paging.util.ThreadSafeInvalidationObserver (room-paging is built against the real androidx.paging, which is not served here): calls back when any of its tables changes.
package androidx.room.paging.util

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

class ThreadSafeInvalidationObserver(
    tables: Array<String>,
    private val onInvalidatedCallback: () -> Unit,
) : InvalidationTracker.Observer(tables) {

    private val registered = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        onInvalidatedCallback()
    }

    /** Registers once with [db]'s invalidation tracker, held weakly so a dropped source is let go. */
    fun registerIfNecessary(db: RoomDatabase) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addWeakObserver(this)
        }
    }
}
