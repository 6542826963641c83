package launch

import app.loader.AbstractLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the startup tasks that MyApplication sorts and dispatches. A task that does not run on the
 * main thread and reports isStreaming() is one that onCreate waits for.
 */
class TaskDispatcher {
    var startTime: Long = 0
    var allTasks: MutableList<AbstractLoader> = ArrayList()
    val clsLaunchTasks: MutableList<Class<out AbstractLoader>> = ArrayList()
    val mainThreadTasks: MutableList<AbstractLoader> = ArrayList()
    val futures: MutableList<Future<*>> = ArrayList()
    val analyseCount = AtomicInteger()
    val needWaitCount = AtomicInteger()
    var countDownLatch: CountDownLatch? = null

    /** For each task class, the tasks that depend on it. */
    val dependents = HashMap<Class<*>, ArrayList<AbstractLoader>>()

    fun addTask(task: AbstractLoader) {
        task.loadInitialItems()?.forEach { cls ->
            dependents.getOrPut(cls as Class<*>) { ArrayList() }.add(task)
        }
        allTasks.add(task)
        clsLaunchTasks.add(task.javaClass)
        if (needWait(task)) needWaitCount.getAndIncrement()
    }

    private fun needWait(task: AbstractLoader) = !task.isPaged() && task.isStreaming()

    /** Counts the wait latch down for a task that onCreate waits for. */
    fun markTaskDone(task: AbstractLoader) {
        task.finished = true
        if (needWait(task)) {
            countDownLatch?.countDown()
            needWaitCount.getAndDecrement()
        }
    }

    fun onTaskFinished(task: AbstractLoader) = markTaskDone(task)

    companion object {
        @JvmStatic
        var initialized = false

        @JvmStatic
        var isMainProcess = false
    }
}
