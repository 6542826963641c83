package s3

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.LauncherAdapter
import app.launcher.LauncherInfo
import app.launcher.Registry

/**
 * Drag to reorder the launcher grid: a tile dragged onto another cell is moved there in
 * Registry.entries (each entry's position follows its new index) and the adapter gets the new
 * list. HideLauncherActivity saves Registry.entries when it is destroyed.
 */
class ItemCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Tiles move in all four directions of the grid; there is no swipe.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        @Suppress("UNCHECKED_CAST")
        val entries = Registry.entries as ArrayList<LauncherInfo>
        if (from < 0 || to < 0 || from >= entries.size || to >= entries.size) return false
        entries.add(to, entries.removeAt(from))
        for (i in entries.indices) {
            entries[i] = entries[i].copy(position = i)
        }
        (recyclerView.adapter as LauncherAdapter).submit(ArrayList(entries))
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
