/*
 * Runs hide or unhide work as a foreground service, using only state that callers have already put
 * in TaskStatus: the request, the pending or selected files, and the task id, each read under its
 * own lock. onCreate creates the notification channel and enters the foreground. onStartCommand
 * then checks that state and launches at most one IO coroutine for this service instance.
 * ProcessingCoroutine handles HIDE requests and ProcessingSampleCoroutine handles every other
 * request type. onDestroy cancels that coroutine, resets the launch counter and clears
 * TaskStatus.isRunning.
 */
package com.me.mod_hidevideo.ui.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.me.mod_hidevideo.R
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import kotlinx.coroutines.Job
import app.ui.DebugLog
import processing.ProcessingCoroutine
import processing.ProcessingSampleCoroutine
import processing.TaskStatus
import toast.ToastUtil

class ProcessFileService : Service() {
    private val TAG = "ProcessFileService"
    private val channelId = "Processing File id"
    private val channelName = "Processing File"
    /**
     * Stays 0 until a coroutine is launched and goes back to 0 only in onDestroy, so it allows one
     * job per service instance.
     */
    private var processNumber = 0
    /**
     * Kept so that onDestroy can cancel the running work.
     */
    private var fileProcessJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel has to exist before the notification below is built with channelId.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_HIGH
            )
        )
        val notification =
            Notification.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_edit)
                .setContentTitle(ViewHelper.getString(R.string.File_Security_Service))
                .setContentText(ViewHelper.getString(R.string.Processing_files))
                .build()
        // Runs once per service instance, with notification id 1, before any onStartCommand.
        startForeground(1, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        fileProcessJob?.cancel()
        processNumber = 0
        // Done under runningLock so other readers see the task as finished, including when the job
        // was cancelled part way.
        synchronized(TaskStatus.runningLock) {
            TaskStatus.isRunning = false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // processNumber counts the job launched by this service and is reset only in onDestroy,
        // so a start while that job runs is turned away with the toast.
        if (processNumber == 0) {
            // A null request or a null hideOrShow leaves processNumber at 0, so nothing launches
            // and the next start can try again.
            val type = synchronized(TaskStatus.requestLock) { TaskStatus.request }?.hideOrShow
            if (type == null) {
                DebugLog.log("service onStartCommand ServiceRepository.fileProcess null")
            } else {
                if (type == HideOrUnHide.HIDE) {
                    startFileProcessing()
                } else {
                    //解密素材
                    //同步检查
                    val s = synchronized(TaskStatus.selectedLock) { TaskStatus.selectedFiles }
                    // Any missing piece (no selected files, no request or no task id) skips the
                    // launch without a toast and leaves processNumber at 0.
                    if (s != null && s.isNotEmpty()) {
                        //同步检查
                        val r = synchronized(TaskStatus.requestLock) { TaskStatus.request }
                        if (r != null) {
                            val t = synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId }
                            if (t != null) {
                                fileProcessJob = coroutine.CoroutineLauncher.launch(
                                    coroutine.CoroutineLauncher.scope(),
                                    coroutine.IoDispatchers.io,
                                ) {
                                    ProcessingSampleCoroutine(this@ProcessFileService)()
                                }
                                // Incremented only after the launch, so any later start on this
                                // instance shows the "task in progress" toast.
                                processNumber++
                            }
                        }
                    }
                }
            }

        } else {
            ToastUtil.show(ViewHelper.getString(R.string.A_task_is_in_progress_please_wait))
            DebugLog.log("processNumber != 0")
        }
        // The base result is returned whether or not a job was launched.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startFileProcessing() {
        //同步检查
        val s = synchronized(TaskStatus.fileListLock) { TaskStatus.pendingFiles }
        // The HIDE path checks pendingFiles instead of selectedFiles, then the same request and
        // task id checks.
        if (s != null && s.isNotEmpty()) {
            //同步检查
            val r = synchronized(TaskStatus.requestLock) { TaskStatus.request }
            if (r != null) {
                //同步检查
                val t = synchronized(TaskStatus.taskIdLock) { TaskStatus.taskId }
                if (t != null) {
                    fileProcessJob = coroutine.CoroutineLauncher.launch(
                        coroutine.CoroutineLauncher.scope(),
                        coroutine.IoDispatchers.io,
                    ) {
                        ProcessingCoroutine(this@ProcessFileService)()
                    }
                    processNumber++
                }
            }
        }
    }

}
