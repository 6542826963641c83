package app.view.util

import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The field's text after each change, from the first change after collection starts (the text
 * already there is not sent). The watcher is removed when collection ends.
 */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val watcher = ChannelTextWatcher(this)
    addTextChangedListener(watcher)
    awaitClose(TextWatcherRemoval(this@textChanges, watcher))
}
