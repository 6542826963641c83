package app.fileselection.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The picker's previews, branch 8 of the merged app.adapter.DiffCallback: previews match by uri.
 */
class PreviewInfoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as PreviewInfo
        newItem as PreviewInfo
        return oldItem.uri == newItem.uri
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as PreviewInfo
        newItem as PreviewInfo
        // Same as the identity check, so a matched preview never rebinds.
        return oldItem.uri == newItem.uri
    }
}
