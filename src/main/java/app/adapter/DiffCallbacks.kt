package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * A diff callback for one item class, from its three checks (the payload is null unless given),
 * as the pickers' adapters declare theirs.
 */
fun <T : Any> DiffCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean,
    getChangePayload: (T, T) -> Any? = { _, _ -> null }
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsTheSame(oldItem, newItem)
    override fun getChangePayload(oldItem: T, newItem: T) = getChangePayload(oldItem, newItem)
}
