package app.media

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import java.io.IOException

class UriStreamLoader(
    private val activity: FragmentActivity,
    private val uri: Uri,
    private val mode: Int // 0 = read, otherwise write
) : MaybeOnSubscribe<Any> {

    /**
     * Mode 0 opens the uri for reading and any other value opens it for writing. A stream goes to
     * onSuccess, while a null stream or an IOException goes to onComplete.
     */
    override fun subscribe(emitter: MaybeEmitter<Any>) {
        when (mode) {
            0 -> {
                try {
                    // The safe call means a null contentResolver also ends up in onComplete rather
                    // than throwing.
                    val stream = activity.contentResolver?.openInputStream(uri)
                    if (stream != null) emitter.onSuccess(stream) else emitter.onComplete()
                } catch (e: IOException) {
                    emitter.onComplete()
                }
            }
            else -> {
                try {
                    val stream = activity.contentResolver?.openOutputStream(uri)
                    if (stream != null) emitter.onSuccess(stream) else emitter.onComplete()
                } catch (e: IOException) {
                    emitter.onComplete()
                }
            }
        }
    }
}
