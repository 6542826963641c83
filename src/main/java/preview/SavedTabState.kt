package preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A video preview page: the row the shared player view is moved into (its fl_container). */
class SavedTabState(view: View) : RecyclerView.ViewHolder(view)
