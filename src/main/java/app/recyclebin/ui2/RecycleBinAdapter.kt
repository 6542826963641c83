/*
 * Pages DataRecycleBin rows into RecyclerView cells and creates one RecycleBinViewHolder for each
 * inflated item layout. Holders read viewMode and the listeners from this adapter when they bind
 * or are tapped, so changing those fields affects later binds and taps.
 */
package app.recyclebin.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.recycle.DataRecycleBin
import com.me.mod_recycle_bin.base.ItemListener
import com.me.mod_recycle_bin.databinding.RvRecycleBinItemLayoutBinding

class RecycleBinAdapter(
    DIFF_CALLBACK2_Col: DiffUtil.ItemCallback<DataRecycleBin>
) : PagingDataAdapter<DataRecycleBin, RecycleBinViewHolder>(DIFF_CALLBACK2_Col) {
    companion object {
        val DIFF_CALLBACK = RecycleBinDiffCallback()
    }

    var viewMode: Int? = null
    var clickListener: ItemListener? = null
    var longClickListener: ItemListener? = null

    override fun onBindViewHolder(holder: RecycleBinViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and the holder then
        // keeps its previous content.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onBindViewHolder(
        holder: RecycleBinViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload refreshes only the selection marker, using its first element; a
        // payload that is not an Int becomes null, which updateSelection ignores.
        if (payloads.isNotEmpty()) {
            holder.updateSelection(payloads.firstOrNull() as? Int)
        } else {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleBinViewHolder {
        return RecycleBinViewHolder(
            this, RvRecycleBinItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

}
