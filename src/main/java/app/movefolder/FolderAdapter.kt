package app.movefolder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almevio.framework.R
import com.almevio.framework.databinding.RcDialogMoveLayoutBinding
import app.folder.FolderItem
import recycler.BaseRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FolderAdapter: BaseRecyclerAdapter() {
    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = RcDialogMoveLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return FolderViewHolder(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, safeIndex: Any?) {
        holder as FolderViewHolder
        // A missing or null item leaves the holder unchanged, so it keeps whatever a recycled row
        // last showed.
        val info: FolderItem = getItem(position) as FolderItem? ?: return
        val binding = holder.binding
        binding.imgPreview.setImageResource(R.drawable.ic_selection_hide_folder_def)
        binding.contentTitle.setText(info.name)
        binding.contentNumber.setText(info.count.toString())
        // A null date sets null text, so a recycled row's old date is cleared.
        binding.contentTime.setText(
            info.date?.let {
                // Date is read as epoch milliseconds, e.g. 0 formats as 1970/1/1 in a UTC zone; a
                // new formatter is built for each bind.
                SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(Date(it.toLong()))
            })
    }
}
