package selection

import app.fileselection.adapter.FileGridAdapter
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import kotlin.jvm.internal.Ref

/**
 * The preview page the list settled on becomes the shown position.
 */
class SelectionListener(
    private val activity: PhotoSelectionActivity,
    private val position: Ref.IntRef,
    private val adapter: FileGridAdapter
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        position.element = page
        PhotoSelectionActivity.updatePreviewIcon(activity, position, adapter)
    }
}
