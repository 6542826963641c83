package dd

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.Utils

/** The media screens' small animations and the camera capture targets. */
object ViewAnimator {

    private const val DURATION = 200L

    /**
     * Folds the add-menu [views] in ([isConfirm] true) or out (false), then reports (true, true) to
     * [onEnd] once the animation is over.
     */
    @JvmStatic
    fun animate(
        isConfirm: Boolean,
        views: ArrayList<*>?,
        others: ArrayList<*>?,
        onEnd: (Boolean?, Boolean?) -> Unit,
    ) {
        val all = (views.orEmpty() + others.orEmpty()).filterIsInstance<View>()
        if (all.isEmpty()) {
            onEnd(true, true)
            return
        }
        all.forEachIndexed { index, view ->
            val animation = view.animate().setDuration(DURATION)
            if (isConfirm) {
                animation.alpha(0f).withEndAction { view.visibility = View.GONE }
            } else {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                animation.alpha(1f)
            }
            if (index == all.lastIndex) animation.withEndAction {
                if (isConfirm) view.visibility = View.GONE
                onEnd(true, true)
            }
            animation.start()
        }
    }

    /** Turns [view] to [degrees]. */
    @JvmStatic
    fun rotate(degrees: Float, view: View) {
        view.animate().rotation(degrees).setDuration(DURATION).start()
    }

    /** Slides [view] to [x] px along its X axis. */
    @JvmStatic
    fun translateX(x: Float, view: View) {
        view.animate().translationX(x).setDuration(DURATION).start()
    }

    @JvmStatic
    fun startX(progress: Float, view: View) = translateX(progress, view)

    /**
     * Switches a menu between its two modes: each view of [viewList] slides to the matching offset
     * of [paramsList] (or back to 0), then [onEnd] is told the mode it left and the one it entered.
     */
    @JvmStatic
    fun switchMenu(
        currentPageMode: Boolean,
        viewList: List<View>,
        paramsList: List<Float>?,
        onEnd: (Boolean, Boolean) -> Unit,
    ) {
        if (viewList.isEmpty()) {
            onEnd(currentPageMode, !currentPageMode)
            return
        }
        viewList.forEachIndexed { index, view ->
            val target = if (currentPageMode) 0f else paramsList?.getOrNull(index) ?: 0f
            val animation = view.animate().translationY(target).setDuration(DURATION)
            if (index == viewList.lastIndex) animation.withEndAction { onEnd(currentPageMode, !currentPageMode) }
            animation.start()
        }
    }

    @JvmStatic
    fun switchMenuAnimation(
        currentPageMode: Boolean,
        viewList: List<View>,
        paramsList: List<Float>?,
        onEnd: (Boolean, Boolean) -> Unit,
    ) = switchMenu(currentPageMode, viewList, paramsList, onEnd)

    /** Opens the camera for a photo, saved as a new gallery entry; the entry's uri is returned. */
    @JvmStatic
    fun startSystemCameraPhoto(launcher: ActivityResultLauncher<Uri>): Uri =
        capture(launcher, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_${System.currentTimeMillis()}.jpg", "image/jpeg")

    /** Opens the camera for a video, saved as a new gallery entry; the entry's uri is returned. */
    @JvmStatic
    fun startSystemCameraVideo(launcher: ActivityResultLauncher<Uri>): Uri =
        capture(launcher, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "VID_${System.currentTimeMillis()}.mp4", "video/mp4")

    @JvmStatic
    fun createSystemPhotoUri(launcher: ActivityResultLauncher<Uri>): Uri = startSystemCameraPhoto(launcher)

    @JvmStatic
    fun createSystemVideoUri(launcher: ActivityResultLauncher<Uri>): Uri = startSystemCameraVideo(launcher)

    private fun capture(launcher: ActivityResultLauncher<Uri>, collection: Uri, name: String, mime: String): Uri {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        }
        val uri = Utils.getApp().contentResolver.insert(collection, values)
            ?: throw IllegalStateException("no gallery entry for $name")
        launcher.launch(uri)
        return uri
    }
}
