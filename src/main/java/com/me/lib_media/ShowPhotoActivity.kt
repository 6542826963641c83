/*
 * Shows an image with Glide and, on close, hides the image file again and updates its stored
 * position. The close path mirrors the video player: shouldHide and imagePath gate a hide request,
 * and HidePhotoDao receives savedPosition and the result content only when hiding succeeded.
 */
package com.me.lib_media

import android.os.Bundle
import app.hidefile.FileHideUtils
import app.hidefile.HideRequest
import com.bumptech.glide.Glide
import com.me.lib_media.databinding.ActivityShowPhotoBinding
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.almevio.framework.R
import com.almevio.framework.base.BaseDataBindActivity
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import com.xiaojinzi.component.anno.RouterAnno
import app.preview.ActivityUtils2
import app.recyclebin2.HidePhotoDao
import java.nio.file.Paths
import com.bumptech.glide.load.engine.DiskCacheStrategy

@RouterAnno(path = "show_photo/Activity")
class ShowPhotoActivity : BaseDataBindActivity<ActivityShowPhotoBinding>() {
    @JvmField var imagePath:String? = null
    /**
     * Any non-null value, false included, runs the hide step; the value is passed into
     * HideRequest.
     */
    @JvmField var shouldHide:Boolean? = false
    @JvmField var savedPosition:Long? = null
    override fun onDestroy() {
        shouldHide?.let { it1 ->
            val request = HideRequest(HideOrUnHide.HIDE,"file", it1)
            imagePath?.let { im->

                val result = FileHideUtils.processFile(Paths.get(im), request)
                if (result.type == ResultType.RESULT_OK && result.content != null) {
                    savedPosition?.let {
                    HidePhotoDao.updatePosition(it,result.content!!,FileListCallback(11))
                    }
                }
            }
        }
        super.onDestroy()
    }
    override fun initView(savedInstanceState: Bundle?) {
        val imageView = binding.showPhoto

        // This sentinel path shows the error drawable directly instead of asking Glide to load it.
        if (imagePath == "bitmap_get_Error") {
            imageView.setImageResource(R.drawable.ic_def_error_lisst)
        } else {
            val errorRes = R.drawable.ic_def_error_lisst
            // Glide is started only for a live context, since loading into a destroyed activity's
            // context throws.
            if (!ActivityUtils2.isActivityDestroyed(imageView.context)) {
                // The same drawable serves as placeholder and error image, and disk caching is
                // off, so the loaded image is not written to Glide's disk cache.
                Glide.with(imageView.context)
                    .load(imagePath)
                    .placeholder(errorRes)
                    .error(errorRes)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            }
        }
    }
}
