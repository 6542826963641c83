/*
 * ThreadFactory that gives every thread it creates the same fixed name and the daemon flag passed
 * in; daemon threads do not keep the JVM alive.
 */
package app.thread

import java.util.concurrent.ThreadFactory

// 实现自定义线程工厂
class NamedThreadFactory(val mThreadName: String, val mDaemon: Boolean) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, mThreadName)
        thread.isDaemon = mDaemon // 设置是否为守护线程
        return thread
    }
}
