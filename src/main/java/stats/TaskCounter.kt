package stats

import java.util.concurrent.atomic.AtomicInteger

/** How many startup tasks have finished. */
object TaskCounter {
    val finishedCount = AtomicInteger()
}
