/*
 * Provides an abstract adapter base that builds a differ (catch_) from a diff callback, this
 * adapter and the main and worker dispatchers. It routes item count, item lookup, snapshots and
 * data submission through that differ. Reads prefer the differ's current snapshot in goto__3 and
 * fall back to the source in this__3 when none is present. The restoration policy starts as
 * PREVENT, and the companion's final__3 switches it to ALLOW at most once.
 */
package androidx.paging

import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import callback.AdapterCallback
import dispatch.DispatcherPool
import mainloop.MainDispatcherHolder

abstract class x1_2(
    diffCallback: androidx.recyclerview.widget.for__2
) : androidx.recyclerview.widget.l() {

    /**
     * Becomes true once final__3 has switched to ALLOW; after that final__3 never switches again,
     * even if the policy is set back to PREVENT.
     */
    @JvmField
    var try__2: Boolean = false

    @JvmField
    val case__3: catch_

    @JvmField
    val else__3: kotlinx.coroutines.flow.q0_2

    init {
        val mainDispatcher = MainDispatcherHolder.dispatcher
        val workerDispatcher = DispatcherPool.worker
        case__3 = catch_(diffCallback, AdapterCallback(this, 8), mainDispatcher, workerDispatcher)
        new__3 = StateRestorationPolicy.PREVENT
        if__3.goto__3()
        val observer = v1_2(this)
        if__3.registerObserver(observer)

        val listener = w1(this)
        // The state listener is installed only when the reference is still empty. It is then
        // called at once with any existing state, so it does not wait for the next change.
        val listenerRef = case__3.class__3
        if (listenerRef.get() == null) {
            val stateListener = case__3.final__3
            listenerRef.set(stateListener)
            val stateHolder = case__3.this__3.case__3
            stateHolder.if__3.add(stateListener)
            val existing = stateHolder.for__3.goto__3() as extends__2?
            if (existing != null) {
                stateListener.invoke(existing)
            }
        }
        // The w1 listener is added on every construction, independent of the reference check
        // above.
        case__3.const__3.add(listener)
        else__3 = case__3.catch__2
    }

    /**
     * Returns -1L for every position, whatever i is.
     */
    final override fun for__3(i: Int): Long = -1L

    final override fun if__3(): Int {
        val differ = case__3
        // For example, with a snapshot holding 7 records the count is 7, whatever the underlying
        // source currently holds.
        val snapshot = differ.goto__3.get() as d3_2?
        return if (snapshot != null) (snapshot as r1_2).case__3() else differ.this__3.try__2.case__3()
    }

    /**
     * Marks the differ as inside an item lookup for the duration of the call, records the
     * requested position in else__3, then reads the item.
     */
    fun super__3(position: Int): Any? {
        val differ = case__3
        val inGetItem = differ.case__3
        try {
            // Retries until else__3 accepts the change from the value just read to true.
            do {
                val current = inGetItem.goto__3()
            } while (!inGetItem.else__3(current, true))
            differ.else__3 = position
            val snapshot = differ.goto__3.get() as d3_2?
            return if (snapshot != null) d_2.for__3(snapshot, position) else differ.this__3.for__3(position)
        } finally {
            // Runs in finally, so the flag returns to false even when the lookup throws.
            do {
                val current = inGetItem.goto__3()
            } while (!inGetItem.else__3(current, false))
        }
    }

    /**
     * Copies the items into a new list in order. For example, fallback pages holding 3 and 2 items
     * give a 5-item list, with the source's new__3 and try__2 passed alongside.
     */
    fun throw__3(): k_2 {
        val differ = case__3
        val snapshot = differ.goto__3.get() as d3_2?
        val result: k_2
        if (snapshot != null) {
            val records = snapshot as r1_2
            val items = ArrayList<Any?>()
            for (i in 0 until records.for__3) {
                items.add(records.for__3(i))
            }
            result = k_2(items, records.new__3, records.try__2)
        } else {
            val source = differ.this__3.try__2
            val before = source.new__3
            val after = source.try__2
            val pages = source.if__3
            val items = ArrayList<Any?>()
            for (page in pages) {
                items.addAll(page.for__3)
            }
            result = k_2(items, before, after)
        }
        return result
    }

    suspend fun while__3(data: u1) {
        val differ = case__3
        // The counter is incremented before the work is handed to protected__2, so it has already
        // changed when f2_2 runs with this data.
        differ.break__3.incrementAndGet()
        val base = differ.this__3
        base.goto__3.protected__2(0, f2_2(base, data, null))
    }

    companion object {
        /** Switches the restoration policy from PREVENT to ALLOW once, unless it was already switched. */
        @JvmStatic
        fun final__3(adapter: x1_2) {
            // For example, PREVENT with try__2 false becomes ALLOW and try__2 becomes true. A
            // second call, or a call when any other policy is set, does nothing.
            if (adapter.new__3 == StateRestorationPolicy.PREVENT && !adapter.try__2) {
                val policy = StateRestorationPolicy.ALLOW
                adapter.try__2 = true
                adapter.new__3 = policy
                // if__3.goto__3 is called after the policy changes, as in init after PREVENT is
                // set.
                adapter.if__3.goto__3()
            }
        }
    }
}
