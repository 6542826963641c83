package app.view.util

import android.text.TextWatcher
import android.widget.EditText

/**
 * Unregisters [payload] from the EditText [owner], kind 0 of the merged [DeferredAction].
 */
class TextWatcherRemoval(val owner: Any, val payload: Any) : () -> Unit {
    override fun invoke() = (owner as EditText).removeTextChangedListener((payload as TextWatcher))
}
