/*
 * Feeds IconList items into IconViewHolder rows inflated from RvDisguiseLayoutBinding. A full bind
 * goes through IconViewHolder.bind, while a Boolean payload only toggles the highlight frame.
 */
package app.disguise

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.BaseListAdapter
import com.me.mod_disguise.R
import com.me.mod_disguise.databinding.RvDisguiseLayoutBinding

class IconAdapter(diffCallback: DiffUtil.ItemCallback<IconList>):
    BaseListAdapter<IconList, IconViewHolder, DiffUtil.ItemCallback<IconList>>(diffCallback) {
    companion object {
        internal val ICON_DIFF = IconDiffCallback()
    }

    override fun bindItem(holder: IconViewHolder, position: Int, item: IconList?) {
        // Reads the item by position instead of using the item argument, so a null item leaves the
        // row unbound.
        getItem(position)?.let(holder::bind)
    }

    override fun bindItemPayloads(
        holder: IconViewHolder,
        position: Int,
        item: IconList?,
        payloads: MutableList<out Any>
    ) {
        // With no payload the whole row is rebound.
        if (payloads.isEmpty()) {
            item?.let(holder::bind)
            return
        }
        // Only the first payload is checked: true draws the selection frame, false clears it, and
        // a non-Boolean payload changes nothing.
        payloads.firstOrNull().let {
            if (it is Boolean) {
                val binding = holder.binding
                if (it) {
                    binding.imgFrame.setBackgroundResource(R.drawable.rv_icon_frame_drawable)
                } else {
                    binding.imgFrame.setBackground(null)
                }
            }
        }
    }

    override fun createItemViewHolder(context: Context, parent: ViewGroup): IconViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = RvDisguiseLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return IconViewHolder(binding)
    }
}
