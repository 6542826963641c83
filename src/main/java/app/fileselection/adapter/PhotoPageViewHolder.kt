/*
 * Binds one photo row: it loads the preview through the high-priority loader when the file is
 * larger than the adapter's largeSizeLimit, otherwise through loadPreview, and then draws the
 * selection mark.
 */
package app.fileselection.adapter

import android.annotation.SuppressLint
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import app.preview2.loadPreview
import app.preview2.loadPreviewHighPriority

import com.me.mod_fileselection.databinding.RecycleviewHomePhotoPageLayoutBinding
import com.almevio.framework.R

class PhotoPageViewHolder(val adapter: PhotoAdapter, val binding: RecycleviewHomePhotoPageLayoutBinding): RecyclerView.ViewHolder(binding.root){
    @SuppressLint("CheckResult")
    fun bind(isClick:Int, size:Long,uri: Uri) {
        binding.apply {
            // For example, a 4,000,000-byte file is larger than 3,145,728 and takes the
            // high-priority path, while a file of exactly the limit does not.
            when (size > adapter.largeSizeLimit) {
                true -> imgPicture.loadPreviewHighPriority(uri.toString(),imgPicture.width, imgPicture.height, R.drawable.ic_def_error_lisst)
                false -> imgPicture.loadPreview(uri.toString(),imgPicture.width, imgPicture.height, R.drawable.ic_def_error_lisst)
            }
            when(isClick){
                -1 -> imgClick.setImageResource(R.drawable.ic_selection_not_click)
                1 -> imgClick.setImageResource(R.drawable.ic_selection_click)
            }
        }
    }
}
