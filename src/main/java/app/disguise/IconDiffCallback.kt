package app.disguise

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of two icon lists: an item is the same icon when its location and iconType match, and it is
 * redrawn when its iconType or its selection changed; a change of the selection alone is sent as
 * the new selection (a Boolean payload), which IconAdapter applies to the frame only.
 */
class IconDiffCallback : DiffUtil.ItemCallback<IconList>() {
    override fun areItemsTheSame(oldItem: IconList, newItem: IconList): Boolean {
        return oldItem.location == newItem.location && oldItem.iconType == newItem.iconType
    }

    override fun areContentsTheSame(oldItem: IconList, newItem: IconList): Boolean {
        return oldItem.iconType == newItem.iconType && oldItem.isSelection == newItem.isSelection
    }

    override fun getChangePayload(oldItem: IconList, newItem: IconList): Any? {
        return if (oldItem.isSelection == newItem.isSelection) {
            null
        } else {
            newItem.isSelection
        }
    }
}
