package watcher

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/**
 * The note title's two-line limit, type 0 of the merged app.view.util.MultiTextWatcher: once the
 * text wraps to a third line, the character just typed is dropped. [type] is the merged watcher's
 * type, 0 for the title field.
 */
class TitleTextWatcher(val target: Any, val type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // Keep the text within two lines by dropping the character just typed
        val editText = target as TextInputEditText
        if (editText.lineCount > 2) {
            val editableText = s.toString()
            val selectionIndex = editText.selectionStart
            // By default the last character is dropped.
            var ss = editableText.substring(0, s.length - 1)
            // With a collapsed caret inside the text, the character before the caret goes
            // instead: "abXcd" with the caret at 3 becomes "abcd".
            if (selectionIndex == editText.selectionEnd) {
                if (selectionIndex < editableText.length && selectionIndex >= 1) {
                    ss = editableText.substring(0, selectionIndex - 1) + editableText.substring(
                        selectionIndex
                    )
                }
            }
            editText.setText(ss)
            // The caret always moves to the end, even when a middle character was removed.
            editText.setSelection(editText.text!!.length)
        }
    }
}
