package app.launcher

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two launcher lists: entries with the same type are the same tile, and a tile is
 * redrawn only when its bottomTag changed.
 */
class LauncherDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as LauncherInfo
        newItem as LauncherInfo
        // Matched by type only; entries with the same type are treated as one item.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as LauncherInfo
        newItem as LauncherInfo
        return oldItem.bottomTag == newItem.bottomTag
    }
}
