/*
 * Looks up the views of one suggestion row once, so an adapter can reuse them; the icon, title and
 * url ids must name views of the cast types, or construction throws.
 */
package suggest

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.me.mod_browser.R

class SuggestionViewHolder(view: View) {
    val iconView: ImageView
    val titleView: TextView
    val urlView: TextView
    val completeSearchView: View

    init {
        iconView = view.findViewById<View>(R.id.suggestionIcon) as ImageView
        titleView = view.findViewById<View>(R.id.title) as TextView
        urlView = view.findViewById<View>(R.id.url) as TextView
        completeSearchView = view.findViewById(R.id.complete_search)
    }
}
