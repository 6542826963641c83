package util

import android.os.Handler
import android.os.Looper

/** Runs [block] on the main thread [delayMillis] ms from now; [owner] is what the block works on. */
fun runAfterDelay(owner: Any, delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
