package launch

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import app.loader.AbstractLoader

/**
 * Holds the startup tasks that MyApplication sorts and dispatches, and counts down the latch onCreate
 * waits on as the tasks it waits for finish.
 */
class TaskDispatcher {
    var startTime: Long = 0

    companion object {
        @Volatile
        var initialized = false

        var isMainProcess = false
    }

    val futures = ArrayList<Future<*>>()
    var allTasks: MutableList<AbstractLoader> = ArrayList()
    val clsLaunchTasks = ArrayList<Class<*>>()

    @Volatile
    var mainThreadTasks = ArrayList<AbstractLoader>()
    val needWaitCount = AtomicInteger()

    // 未完成任务
    val unfinishedTasks = ArrayList<AbstractLoader>()

    // 已完成的类型
    @Volatile
    var completedTypes = ArrayList<Class<*>>(100)

    // 每种类型一个列表
    val tasksByType = HashMap<Class<*>, ArrayList<AbstractLoader>>()

    val analyseCount = AtomicInteger()

    var countDownLatch: CountDownLatch? = null

    /**
     * Only non-streaming paged tasks are counted in addTask, so the same filter here keeps
     * needWaitCount balanced.
     */
    fun markTaskDone(task: AbstractLoader) {
        if (task.isStreaming() || !task.isPaged()) return
        // Record the type before anything else so dependents added later release their latch at
        // once in addTask.
        synchronized(this) {
            completedTypes.add(task.javaClass)
            unfinishedTasks.remove(task)
        }
        // The latch is optional; without it only needWaitCount tracks completion.
        countDownLatch?.countDown()
        needWaitCount.getAndDecrement()
    }

    fun addTask(loader: AbstractLoader) {
        val list = loader.loadInitialItems()
        if (list != null) {
            for (c in list) {
                if (c != null) {
                    if (tasksByType[c] == null) {
                        tasksByType[c] = ArrayList()
                    }
                    tasksByType[c]?.add(loader)
                    // 依赖的类型已完成时直接释放一次等待
                    if (completedTypes.contains(c)) {
                        loader.loadLatch.countDown()
                    }
                }
            }
        }
        allTasks.add(loader)
        clsLaunchTasks.add(loader.javaClass)
        // Same condition as in markTaskDone; only these tasks are waited on.
        if (!loader.isStreaming() && loader.isPaged()) {
            unfinishedTasks.add(loader)
            needWaitCount.getAndIncrement()
        }
    }

}
