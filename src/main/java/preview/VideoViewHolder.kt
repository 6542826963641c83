/*
 * Binds one video tile: it launches the thumbnail load on the main dispatcher in the adapter's
 * scope, writes the formatted duration, and sets the selection icon from isClick. PreviewAdapter
 * calls bind for full updates and applies the same two icons directly for click-only payload
 * changes.
 */
package preview

import android.net.Uri
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.GalleryThumbnails
import com.bumptech.glide.AppHolder
import com.me.mod_fileselection.databinding.RecycleviewHomeVideoPageLayoutBinding
import com.almevio.framework.R
import format.formatDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.display.DensityUtils

class VideoViewHolder(
    val adapter: PreviewAdapter,
    val binding: RecycleviewHomeVideoPageLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {



    fun bind(isClick: Int, itemId: Long, uri: Uri, playTime: Long) {
        val imageSize = 100
        // 100 dp in pixels sets both sides of the requested thumbnail Size.
        val thumbSizePx = DensityUtils.dp(imageSize.toFloat())
        // 加载图片
        adapter.scope.launch(Dispatchers.Main) {
            GalleryThumbnails.showIn(
                binding.imgPicture,
                uri,
                Size(thumbSizePx, thumbSizePx),
                itemId,
                AppHolder.application?.contentResolver
                    ?: Utils.getApp().contentResolver
            )
        }


        with(binding) {
            // 设置播放时间
            textTime.text = playTime.formatDuration()



            // 设置点击状态
            when (isClick) {
                // 1 selects the click icon and -1 the not-click icon. Other values keep whatever
                // icon the recycled view last showed.
                1 -> imgClick.setImageResource(R.drawable.ic_selection_click)
                -1 -> imgClick.setImageResource(R.drawable.ic_selection_not_click)
            }
        }
    }


}
