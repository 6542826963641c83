package watcher

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

/**
 * Keeps the note title within two lines. Type 0, the only one the editor builds, drops the
 * character just typed once the text wraps to a third line (the same work as type 0 of
 * app.view.util.MultiTextWatcher).
 */
class TitleTextWatcher(val target: TextInputEditText, val type: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (type != 0) return
        val editText = target
        if (editText.lineCount > 2) {
            val editableText = s.toString()
            val selectionIndex = editText.selectionStart
            // By default the last character is dropped.
            var ss = editableText.substring(0, s.length - 1)
            // With a collapsed caret inside the text, the character before the caret goes instead.
            if (selectionIndex == editText.selectionEnd) {
                if (selectionIndex < editableText.length && selectionIndex >= 1) {
                    ss = editableText.substring(0, selectionIndex - 1) + editableText.substring(selectionIndex)
                }
            }
            editText.setText(ss)
            editText.setSelection(editText.text!!.length)
        }
    }
}
