/*
 * Bottom dialog that lists the given folders and reports the one tapped. Construction inflates the
 * layout, sizes it to full width and wrapped height, rounds its corners, wires a FolderAdapter
 * into a vertical list and submits the folders once. A tap passes the item to onFolderSelected,
 * which must be set before the user taps, and then closes the dialog.
 */
package app.movefolder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.dp2px
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogMoveLayoutBinding
import app.folder.FolderItem
import outline.RoundedOutlineProvider
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition

class MoveFolderDialog(activity: FragmentActivity,folders:List<FolderItem>) : BaseDialog(activity) {
    val folders=folders
    val adapter:FolderAdapter
    var onFolderSelected: ((FolderItem) -> Unit)? = null

    init {
       val binding= DialogMoveLayoutBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        setBackgroundRes(R.color.Transparent)
        setPosition(DialogPosition.BOTTOM)
        // -1 and -2 are the layout parameter values for match parent and wrap content.
        setWidth(-1)
        setHeight(-2)
        setGravity(Gravity.BOTTOM)
        // Round the corners of the dialog
        val root: View = binding.root
        val radius = 40.0f.dp2px
        if (radius > 0) {
            root.outlineProvider = RoundedOutlineProvider(radius, 2)
            root.clipToOutline = true
        } else {
            root.clipToOutline = false
        }
        adapter=FolderAdapter()
        binding.rcFolder.layoutManager=LinearLayoutManager(activity)
        binding.rcFolder.adapter=adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { onFolderSelected?.invoke(it) }
            dismiss()
        }
        adapter.submit(folders)

    }
}
