/*
 * Serializes work on a named resource in two layers: a process-wide ReentrantLock shared by every
 * instance built with the same name, and optionally an exclusive OS file lock on a ".lck" file in
 * the given directory. Callers pair lock with unlock on the same thread; unlock closes the
 * channel, which drops the file lock, and then releases the thread lock.
 */
package app.filelock

import app.util.FileNameBuilder

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(lockDir: File?, name: String, val useFile: Boolean) {
    companion object {
        /**
         * Keyed by name so that instances with equal names share one lock; entries are never
         * removed, and each access synchronizes on the map itself.
         */
        val threadLocks = HashMap<String, Lock>()
    }

    /**
     * Null when no directory is given, in which case lock(true) ends up with thread locking only.
     */
    val lockFile = if (lockDir != null) File(lockDir, FileNameBuilder.buildFileName(name, ".lck")) else null
    /**
     * Set only while the file lock is held; null otherwise, so unlock skips the close.
     */
    var channel: FileChannel? = null
    val threadLock: Lock =
        synchronized(threadLocks) { threadLocks.getOrPut(name) { ReentrantLock() } }

    fun lock(lockContent: Boolean) {
        // 多线程同步
        threadLock.lock()
        // The thread lock is already held here and is kept even if file locking fails, so unlock
        // must still be called.
        if (lockContent) {
            try {
                if (lockFile == null) throw IOException("No lock directory was provided.")
                lockFile.parentFile?.mkdirs()
                // Opening the stream creates the file or truncates an existing one.
                val fileChannel = FileOutputStream(lockFile).channel
                try {
                    // Blocks until no other process holds a lock on the file; on failure the
                    // channel is closed before rethrowing so the descriptor is not left open.
                    fileChannel.lock()
                } catch (e: IOException) {
                    fileChannel.close()
                    throw e
                }
                channel = fileChannel
            } catch (e: IOException) {
                // Any IOException, including a missing directory, leaves the caller with only the
                // thread lock instead of propagating.
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            // Close errors are swallowed so the thread lock below is still released.
            channel?.close()
        } catch (e: IOException) {
        }
        // ReentrantLock throws IllegalMonitorStateException if the calling thread does not hold
        // it.
        threadLock.unlock()
    }
}
