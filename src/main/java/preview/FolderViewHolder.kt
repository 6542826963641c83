/*
 * Binds one folder row: it fills the title and item count, rounds the thumbnail's corners, sets
 * the click indicator, and starts the thumbnail load in a coroutine on the adapter's scope.
 * Click-only changes skip bind, because PreviewAdapter sets the indicator directly.
 */
package preview

import android.net.Uri
import android.util.Size
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.GalleryThumbnails
import com.bumptech.glide.dp2px
import com.bumptech.glide.AppHolder
import com.me.mod_fileselection.databinding.RecycleviewFolderPageLayoutBinding
import com.almevio.framework.R
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider

class FolderViewHolder(
    val adapter: PreviewAdapter,
    val binding: RecycleviewFolderPageLayoutBinding
) : RecyclerView.ViewHolder(
    binding.root
) {


    fun bind(number: Int, isClick: Int, itemId: Long, uri: Uri?, title: String) {

        val imageSize = 30F

        // 30 dp in pixels sets both sides of the requested thumbnail Size.
        val thumbSizePx = imageSize.dp2px
        // 加载图片
        adapter.scope.launch {
            // The load runs in the adapter's lifecycle scope, so it is tied to that lifecycle.
            // When AppHolder has no application, the content resolver comes from Utils.getApp().
            GalleryThumbnails.showIn(
                binding.folderImg,
                uri,
                Size(thumbSizePx, thumbSizePx),
                itemId,
                AppHolder.application?.contentResolver
                    ?: Utils.getApp().contentResolver
            )
        }


        with(binding) {
            folderTitle.text = title
            folderContent.text = number.toString()

            // 设置圆角
            val cornerSizePx = 6f.dp2px
            folderImg.apply {
                if (cornerSizePx > 0) {
                    outlineProvider = RoundedOutlineProvider(cornerSizePx, 1)
                    clipToOutline = true
                } else {
                    clipToOutline = false
                }
            }


            // Only 1 and -1 change the indicator. Any other value leaves it as this recycled view
            // last had it.
            when (isClick) {
                1 -> {
                    imgIsClick.isVisible = true
                    imgIsClick.setImageResource(R.drawable.ic_system_folder_click)
                }

                -1 -> {
                    imgIsClick.isVisible = false
                }
            }
        }
    }

}
