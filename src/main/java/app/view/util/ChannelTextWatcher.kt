package app.view.util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends a field's text into the flow being built after each change, type 1 of the merged
 * [MultiTextWatcher]; [target] is the flow's producer scope.
 */
class ChannelTextWatcher(val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            (target as ProducerScope<String>).channel.trySend(s.toString()).isFailure
        }
    }

    override fun afterTextChanged(s: Editable) = Unit
}
