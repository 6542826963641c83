/*
 * Sets up the app process: attachBaseContext initializes MMKV and may swap the base context for
 * one in the saved language, and onCreate registers lifecycle observers, resolves the process
 * name, then runs a fixed list of startup tasks through a TaskDispatcher. The tasks are ordered by
 * their declared dependencies. In the main process they are then split between executor threads
 * and the UI thread, while in any other process each is only marked done. onCreate ends by waiting
 * up to 10 seconds on a latch sized from needWaitCount, so startup can block until that latch
 * counts down or the timeout passes.
 */
package com.example.fate

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.tencent.mmkv.MMKV
import collection.IntList
import app.ui.DebugLog
import graph.TaskGraph
import graph.TaskSorter
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import language.DensityUtils
import launch.TaskDispatcher
import launch.TaskRunnable
import process.ProcessNameHolder
import app.init.ActivityTracker
import app.init.AppForegroundObserver
import app.init.GlideInitTask
import app.init.IndexedInitTask
import loading.LoaderMarker
import app.init.PagedLoader
import app.analytics.AppSettings
import toast.ToastUtil

open class MyApplication : Application() {

    /**
     * Runs before onCreate, so MMKV is initialized here, and only when it has no root directory
     * yet, so that AppSettings.store can be read for the language choice.
     */
    override fun attachBaseContext(base: Context?) {
        var context = base
        context?.let {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(it)
            }
            // The context is replaced only when the isSetLanguage flag is stored as true and the
            // current language differs from the saved one; otherwise the original base goes to
            // super.
            if (AppSettings.store.decodeBool("isSetLanguage", false)) {
                val targetLang = AppSettings.getLanguage()
                if (DensityUtils.currentLanguage(it) != targetLang)
                    context = DensityUtils.applyLanguage(it,targetLang,false)
            }
        }
        super.attachBaseContext(context ?: base)

        MultiDex.install(base)

    }

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
        registerActivityLifecycleCallbacks(ActivityTracker())
        ToastUtil.context = this
        TaskDispatcher.initialized = true

        // Resolve the current process name: first via ActivityManager, then via /proc/<pid>/cmdline
        var processName: String? = ProcessNameHolder.processName
        // The name cached in ProcessNameHolder is reused if present; the lookup runs only when it
        // is null or empty, and its result, possibly null, is cached for later calls.
        if (TextUtils.isEmpty(processName)) {
            processName = run lookup@{
                try {
                    val myPid = android.os.Process.myPid()
                    val activityManager = getSystemService("activity") as ActivityManager
                    for (info in activityManager.runningAppProcesses) {
                        if (info.pid == myPid) {
                            return@lookup info.processName
                        }
                    }
                } catch (e: Exception) {
                }
                // This is the fallback path. The cmdline file holds the process name followed by a
                // NUL byte, so reading stops at the first value of 0 or less (NUL or end of
                // stream), leaving just the name.
                var reader: BufferedReader? = null
                val cmdline: String? = try {
                    reader = BufferedReader(
                        InputStreamReader(
                            FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                            "iso-8859-1"
                        )
                    )
                    val builder = StringBuilder()
                    while (true) {
                        val read = reader.read()
                        if (read <= 0) break
                        builder.append(read.toChar())
                    }
                    builder.toString()
                } catch (e: Throwable) {
                    null
                }
                // The reader is closed whether or not reading failed; errors from close are
                // ignored, and a failed read yields a null name.
                try {
                    reader?.close()
                } catch (e: Exception) {
                }
                cmdline
            }
            ProcessNameHolder.processName = processName
        }
        // Only a name exactly equal to packageName counts as the main process. A name such as the
        // package plus ":remote" contains ':' and fails, and a null name also counts as not main.
        TaskDispatcher.isMainProcess = (processName == null || !processName.contains(":")) &&
                processName != null && processName == packageName
        if (!TaskDispatcher.initialized) {
            throw RuntimeException("must call TaskDispatcher.init first")
        }

        // The order of addTask calls is the order of allTasks, and the dependency edges built
        // below refer to tasks by their index in that list.
        val taskDispatcher = TaskDispatcher()
        taskDispatcher.addTask(GlideInitTask(this))
        taskDispatcher.addTask(PagedLoader())
        taskDispatcher.addTask(IndexedInitTask(0))
        taskDispatcher.addTask(LoaderMarker())
        taskDispatcher.addTask(IndexedInitTask(1))
        taskDispatcher.addTask(IndexedInitTask(2))
        taskDispatcher.addTask(IndexedInitTask(3))
        taskDispatcher.addTask(IndexedInitTask(4))
        taskDispatcher.addTask(IndexedInitTask(5))
        taskDispatcher.startTime = System.currentTimeMillis()
        // Everything after this point assumes the UI thread, because streaming tasks are run
        // inline below with TaskRunnable.run().
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw RuntimeException("must be called from UiThread")
        }
        val allTasks = taskDispatcher.allTasks
        if (allTasks != null && !allTasks.isEmpty()) {
            taskDispatcher.analyseCount.getAndIncrement()
            Log.i("TaskDispatcher", "needWait size : " + taskDispatcher.needWaitCount.get())
            val originTasks = taskDispatcher.allTasks
            val clsLaunchTasks = taskDispatcher.clsLaunchTasks
            // Dependency analysis runs under the TaskSorter lock and skips tasks already sent. For
            // each class a task lists, the code first tries clsLaunchTasks.indexOf. If that fails,
            // it looks in originTasks for a task with the same simple class name. If neither finds
            // it, an IllegalStateException is thrown, so every dependency must be in the task
            // list.
            val sortedTasks = synchronized(TaskSorter) {
                val currentTimeMillis = System.currentTimeMillis()
                val dependSet = IntList(0)
                val taskGraph = TaskGraph(originTasks.size)
                for (i in 0 until originTasks.size) {
                    val task = originTasks[i]
                    if (!task.isSend) {
                        val dependsList = task.loadInitialItems()
                        if (dependsList != null && !dependsList.isEmpty()) {
                            val depends = task.loadInitialItems()
                            if (depends != null) {
                                for (cls in depends) {
                                    if (cls != null) {
                                        var indexOf = clsLaunchTasks.indexOf(cls)
                                        if (indexOf < 0) {
                                            for (j in 0 until originTasks.size) {
                                                if (cls.simpleName == originTasks[j].javaClass.simpleName) {
                                                    indexOf = j
                                                    break
                                                }
                                            }
                                        }
                                        if (indexOf < 0) {
                                            throw IllegalStateException(
                                                task.javaClass.simpleName + " depends on " +
                                                        cls.simpleName + " can not be found in task list "
                                            )
                                        }
                                        // The dependency's index goes into dependSet, and an edge
                                        // runs from that index to the dependent task i. For
                                        // example, if task 3 depends on task 0, adjacency[0] gains
                                        // 3.
                                        dependSet.add(indexOf)
                                        taskGraph.adjacency[indexOf]?.add(i)
                                    }
                                }
                            }
                        }
                    }
                }
                // TaskSorter builds the final order from originTasks, the indices depended on and
                // the graph's topological order.
                val result = TaskSorter.sortTasks(originTasks, dependSet, taskGraph.topologicalSort())
                Log.i("TaskDispatcher", "task analyse cost makeTime " + (System.currentTimeMillis() - currentTimeMillis))
                result
            }
            taskDispatcher.allTasks = sortedTasks.toMutableList()
            // The latch is sized from needWaitCount as it stands after sorting; the await at the
            // end of onCreate waits on it.
            taskDispatcher.countDownLatch = CountDownLatch(taskDispatcher.needWaitCount.get())
            // Outside the main process each task is only marked done. In the main process,
            // streaming tasks are queued for the UI thread and the others are submitted to their
            // executor, with the future kept. isSend is set in every case, so a later analysis
            // pass skips these tasks.
            for (task in taskDispatcher.allTasks) {
                if (!TaskDispatcher.isMainProcess) {
                    taskDispatcher.markTaskDone(task)
                } else if (task.isStreaming()) {
                    taskDispatcher.mainThreadTasks.add(task)
                } else {
                    // When getExecutor returns null, the task is neither submitted nor marked done
                    // here.
                    val future = task.getExecutor()?.submit(TaskRunnable(task, taskDispatcher))
                    if (future != null) {
                        taskDispatcher.futures.add(future)
                    }
                }
                task.isSend = true
            }
            Log.i("TaskDispatcher", 
                "task analyse cost " + (System.currentTimeMillis() - taskDispatcher.startTime) + " begin main "
            )
            taskDispatcher.startTime = System.currentTimeMillis()
            // UI-thread tasks run one after another in their sorted order, each timed and logged
            // separately.
            for (task in taskDispatcher.mainThreadTasks) {
                val currentTimeMillis = System.currentTimeMillis()
                TaskRunnable(task, taskDispatcher).run()
                Log.i("TaskDispatcher", 
                    "real main " + task.javaClass.simpleName + " cost " +
                            (System.currentTimeMillis() - currentTimeMillis)
                )
            }
            Log.i("TaskDispatcher", "mainTask cost " + (System.currentTimeMillis() - taskDispatcher.startTime))
        }
        Log.i("TaskDispatcher", "task analyse cost startTime cost " + (System.currentTimeMillis() - taskDispatcher.startTime))
        // The wait happens only if some tasks need waiting. await's result is ignored, so after a
        // 10000 ms timeout onCreate still returns normally, and an interrupt is only logged.
        val needWaitCount = taskDispatcher.needWaitCount
        try {
            if (needWaitCount.get() > 0) {
                taskDispatcher.countDownLatch?.await(10000L, TimeUnit.MILLISECONDS)
            }
        } catch (e: InterruptedException) {
            DebugLog.e("TaskDispatcher await catch", "InterruptedException")
        }
    }
}
