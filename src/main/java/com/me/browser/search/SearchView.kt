package com.me.browser.search

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * The search box: typed text shows suggestions below it; a tap selects all of it.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    /** Called when Enter or the keyboard's action key submits the text. */
    var onSubmit: ((String) -> Unit)? = null

    init {
        threshold = 1
        setOnEditorActionListener { _, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                onSubmit?.invoke(text.toString())
            }
            true
        }
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                onSubmit?.invoke(text.toString())
                true
            } else {
                false
            }
        }
    }

    /** Shows [text] without asking for suggestions. */
    fun showText(text: CharSequence) {
        setText(text, false)
    }
}
