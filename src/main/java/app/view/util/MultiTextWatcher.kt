/*
 * Dispatches TextWatcher callbacks to per-type handlers: type 0 delegates afterTextChanged to
 * TitleTextWatcher, type 1 delegates onTextChanged to ChannelTextWatcher, type 2 refreshes
 * SearchView state on each edit, type 3 updates an end icon frame, and any other type updates a
 * TextInputLayout.
 */
package app.view.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.case__2
import watcher.TitleTextWatcher

class MultiTextWatcher(val target: Any, val type: Int) : TextWatcher {
    /**
     * No type reacts before a change; every branch returns Unit.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        when (type) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> Unit
        }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        when (type) {
            0 -> Unit
            // A new ChannelTextWatcher is built on each call, so it keeps no state between edits.
            1 -> ChannelTextWatcher(target).onTextChanged(s, start, before, count)
            2 -> {
                val searchView = target as SearchView
                searchView.u = searchView.package__3.text
                val isEmpty = TextUtils.isEmpty(searchView.u)
                searchView.default__3(!isEmpty)

                // protected__2 becomes visible, with volatile__3 hidden, only when t is true, m is
                // false and the text is empty; otherwise protected__2 is hidden.
                if (searchView.t && !searchView.m && isEmpty) {
                    searchView.volatile__3.visibility = View.GONE
                    searchView.protected__2.visibility = View.VISIBLE
                } else {
                    searchView.protected__2.visibility = View.GONE
                }
                searchView.return__3()
                searchView.throws__3()
                s.toString()
                Unit
            }
            else -> Unit
        }

    override fun afterTextChanged(s: Editable) = when (type) {
        0 -> TitleTextWatcher(target, type).afterTextChanged(s)
        1 -> Unit
        2 -> Unit
        3 -> {
            val endIconFrameLayout = target as case__2
            // case__3 runs only while the suffix text of if__3 is null.
            if (endIconFrameLayout.if__3.suffixText == null) {
                endIconFrameLayout.case__3(case__2.try__2(endIconFrameLayout))
            }
            Unit
        }
        else -> {
            val textInputLayout = target as TextInputLayout
            textInputLayout.return__3(!textInputLayout.g0, false)
            // final__3 and static__3 each get the new text length only when their flags, throws__3
            // and continue__3, are set.
            if (textInputLayout.throws__3) {
                textInputLayout.final__3(s.length)
            }
            if (textInputLayout.continue__3) {
                textInputLayout.static__3(s.length)
            }
            Unit
        }
    }
}
