/*
 * Holds the icon image and title text views of a list row, looked up once so an adapter can fill
 * them on each bind.
 */
package app.browser.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.me.mod_browser.R

class IconTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.icon)
    val title: TextView = view.findViewById(R.id.title_text)

}
