/*
 * Keeps the inflated row binding so the adapter can reach the row's views directly.
 */
package app.movefolder

import androidx.recyclerview.widget.RecyclerView
import com.almevio.framework.databinding.RcDialogMoveLayoutBinding

class FolderViewHolder(val binding: RcDialogMoveLayoutBinding):RecyclerView.ViewHolder(binding.root)
