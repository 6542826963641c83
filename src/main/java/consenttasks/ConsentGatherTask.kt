package consenttasks

import android.util.Log

/**
 * Marks in the log that the start page begins gathering consent (the update request follows).
 */
class ConsentGatherTask(private val kind: Int) : () -> Unit {
    override fun invoke() {
        Log.d("ConsentGatherTask", "gathering consent")
    }
}
