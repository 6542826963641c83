package launch

import android.os.Trace
import android.util.Log
import app.loader.AbstractLoader
import stats.TaskCounter

/**
 * Runs one startup task once the tasks it depends on are done, then releases its dependents.
 */
class TaskRunnable(private val task: AbstractLoader, private val launcher: TaskDispatcher) : Runnable {
  override fun run() {
    Trace.beginSection(task.javaClass.simpleName)
    Log.i("TaskDispatcher", task.javaClass.simpleName + "Begin execution | Situation：")
    // The retry limit of the task is used as the thread priority.
    android.os.Process.setThreadPriority(task.getRetryLimit())
    System.currentTimeMillis()
    try {
      // The task waits until every task it depends on has counted down its latch.
      task.loadLatch.await()
    } catch (e: InterruptedException) {
      // The task runs even when the wait was interrupted.
    }
    System.currentTimeMillis()
    System.currentTimeMillis()
    task.execute()
    System.currentTimeMillis()
    TaskCounter.finishedCount.getAndIncrement()
    val dependents = launcher.tasksByType.get(task.javaClass) as ArrayList<*>?
    if (dependents != null && !dependents.isEmpty()) {
      for (dependent in dependents) {
        (dependent as AbstractLoader).loadLatch.countDown()
      }
    }
    launcher.markTaskDone(task)
    Log.i("TaskDispatcher", task.javaClass.simpleName + " finish")
    Trace.endSection()
  }
}
