/*
 * Binds one IconList entry to a row: the icon image, the name, and a frame background that marks
 * the selection.
 */
package app.disguise

import androidx.recyclerview.widget.RecyclerView
import com.me.mod_disguise.R
import com.me.mod_disguise.databinding.RvDisguiseLayoutBinding

class IconViewHolder(val binding: RvDisguiseLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(iconList: IconList) {
        binding.apply {
            // An error while setting the image or text is discarded, and the frame below is still
            // updated.
            runCatching {
                imgIcon.setImageResource(iconList.iconResId)
                textName.setText(iconList.name)
            }
            if (iconList.isSelection) {
                imgFrame.setBackgroundResource(R.drawable.rv_icon_frame_drawable)
            } else {
                imgFrame.setBackground(null)
            }
        }
    }
}
