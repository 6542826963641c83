package app.task

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import app.loader.AbstractLoader

class TaskQueue {
    var lastTime: Long = 0

    companion object {
        @Volatile
        var ready = false

        var running = false
    }

    val waitingTasks = ArrayList<AbstractLoader>()
    var allTasks = ArrayList<AbstractLoader>()
    val taskTypes = ArrayList<Class<*>>()

    @Volatile
    var readyTasks = ArrayList<AbstractLoader>()
    val unfinishedCount = AtomicInteger()

    // 未完成任务
    val unfinishedTasks = ArrayList<AbstractLoader>()

    // 已完成的类型
    @Volatile
    var completedTypes = ArrayList<Class<*>>(100)

    // 每种类型一个列表
    val tasksByType = HashMap<Class<*>, ArrayList<AbstractLoader>>()

    val taskCounter = AtomicInteger()

    var completionLatch: CountDownLatch? = null

    /**
     * Only non-streaming paged tasks are counted in addTask, so the same filter here keeps
     * unfinishedCount balanced.
     */
    fun taskFinished(task: AbstractLoader) {
        if (task.isStreaming() || !task.isPaged()) return
        // Record the type before anything else so dependents added later release their latch at
        // once in addTask.
        completedTypes.add(task.javaClass)
        unfinishedTasks.remove(task)
        // The latch is optional; without it only unfinishedCount tracks completion.
        completionLatch?.countDown()
        unfinishedCount.getAndDecrement()
    }

    fun addTask(loader: AbstractLoader) {
        val list = loader.dependsOn()
        if (list != null) {
            for (c in list) {
                if (c != null) {
                    if (tasksByType[c] == null) {
                        tasksByType[c] = ArrayList()
                    }
                    tasksByType[c]?.add(loader)
                    // 依赖的类型已完成时直接释放一次等待
                    if (completedTypes.contains(c)) {
                        loader.dependencyLatch.countDown()
                    }
                }
            }
        }
        allTasks.add(loader)
        taskTypes.add(loader.javaClass)
        // Same condition as in taskFinished; only these tasks are waited on.
        if (!loader.isStreaming() && loader.isPaged()) {
            unfinishedTasks.add(loader)
            unfinishedCount.getAndIncrement()
        }
    }

}
