/*
 * Shares one thread pool for startup tasks, exposed both as the pool itself and as an
 * ExecutorService.
 */
package concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The pool that startup tasks run on. */
object ExecutorHolder {
    /**
     * Core threads also time out after 5 idle seconds, so an idle pool holds no threads.
     */
    @JvmField
    val poolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        2, maxOf(2, Runtime.getRuntime().availableProcessors()), 5, TimeUnit.SECONDS, LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(true) }

    @JvmField
    val executor: ExecutorService = poolExecutor
}
