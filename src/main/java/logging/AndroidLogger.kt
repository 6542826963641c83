package logging

import android.util.Log

/**
 * Logger that writes to the Android log.
 */
class AndroidLogger : Logger {

    override fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    override fun log(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
