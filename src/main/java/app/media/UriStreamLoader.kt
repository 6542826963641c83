package app.media

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.internal.operators.maybe.for__2
import source.DataSource
import java.io.IOException

class UriStreamLoader(
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val mode: Int // 0 = read, otherwise write
) : DataSource {

    /**
     * Mode 0 opens the uri for reading and any other value opens it for writing. A stream goes to
     * for__3, while a null stream or an IOException goes to if__3.
     */
    override fun subscribe(emitter: for__2) {
        when (mode) {
            0 -> {
                try {
                    // The safe call means a null contentResolver also ends up in if__3 rather than
                    // throwing.
                    val stream = activity.contentResolver?.openInputStream(uri)
                    if (stream != null) emitter.for__3(stream) else emitter.if__3()
                } catch (e: IOException) {
                    emitter.if__3()
                }
            }
            else -> {
                try {
                    val stream = activity.contentResolver?.openOutputStream(uri)
                    if (stream != null) emitter.for__3(stream) else emitter.if__3()
                } catch (e: IOException) {
                    emitter.if__3()
                }
            }
        }
    }
}
