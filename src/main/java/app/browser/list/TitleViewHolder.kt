/*
 * Holds the single title text view of a list row, looked up once when the holder is created.
 */
package app.browser.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.me.mod_browser.R

class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.title_text)

}
