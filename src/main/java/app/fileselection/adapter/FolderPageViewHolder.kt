/*
 * Binds one folder card: it loads the preview image with Glide, sets the title and item count,
 * rounds the image corners and shows the selection mark for a selected folder.
 */
package app.fileselection.adapter

import com.bumptech.glide.dp2px
import android.annotation.SuppressLint
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.preview.ActivityUtils2

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.me.mod_fileselection.databinding.RecycleviewFolderPageLayoutBinding
import com.almevio.framework.R
import com.almevio.glide.R as GlideR

import outline.RoundedOutlineProvider

import com.bumptech.glide.load.engine.DiskCacheStrategy

class FolderPageViewHolder(val binding: RecycleviewFolderPageLayoutBinding): RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("CheckResult", "SetTextI18n")
    fun bind(number:Int,isClick:Int,uri: Uri?,title:String) {
        binding.apply{

            // A null uri gives the text "null" here rather than throwing.
            val url = uri.toString()
            val width = folderImg.width
            val height = folderImg.height
            val placeholder = GlideR.mipmap.default_img
            // Only load while the hosting context is still usable
            if (!ActivityUtils2.isActivityDestroyed(folderImg.context)) {
                val request = Glide.with(folderImg.context).asBitmap().load(url)
                    .placeholder(placeholder).error(placeholder).priority(Priority.NORMAL)
                request.dontAnimate()
                // The request is sized to the view's current dimensions and skips both the memory
                // and disk cache, so each bind decodes the image again.
                request.override(width, height).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(folderImg)
            }

            folderTitle.text = title
            folderContent.text = number.toString()


            //加载图片的时候需要做圆角
            val radiusPixels = 6f.dp2px
            // The else branch turns clipping off again, so a recycled view does not keep an
            // outline from an earlier bind.
            if (radiusPixels > 0) {
                folderImg.outlineProvider = RoundedOutlineProvider(radiusPixels, 1)
                folderImg.clipToOutline = true
            } else {
                folderImg.clipToOutline = false
            }

            // Only -1 and 1 change the mark; any other value keeps the visibility left by the
            // holder's previous bind.
            when(isClick){
                -1 -> imgIsClick.visibility= View.GONE
                1 -> {
                    imgIsClick.visibility= View.VISIBLE
                    imgIsClick.setImageResource(R.drawable.ic_selection_click)
                }
            }

        }
    }
}
