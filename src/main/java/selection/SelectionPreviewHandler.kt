package selection

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.fileselection.adapter.FileGridAdapter
import app.fileselection.adapter.PreviewInfo
import com.almevio.framework.R
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The preview's two handlers. 1 (list, position, activity, adapter) follows the position to
 * preview; 2 (activity, adapter, position, icon) ticks or unticks the previewed photo.
 */
class SelectionPreviewHandler(
    private val action: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (action) {
            1 -> {
                val position = second as Ref.IntRef
                val adapter = fourth as FileGridAdapter
                position.element = event as Int
                (first as RecyclerView).scrollToPosition(position.element)
                // Before the preview list is filled there is nothing to show.
                if (position.element < adapter.itemCount) {
                    PhotoSelectionActivity.updatePreviewIcon(third as PhotoSelectionActivity, position, adapter)
                }
            }
            else -> {
                val activity = first as PhotoSelectionActivity
                val viewModel = activity.viewModel
                val item = (second as FileGridAdapter).items[(third as Ref.IntRef).element] as PreviewInfo
                val picked = item.isClick != 1
                if (picked) {
                    viewModel.fileRepository.offer(item.uri.toString())
                } else {
                    viewModel.fileRepository.remove(item.uri.toString())
                }
                viewModel.positions[item.uri] = if (picked) 1 else -1
                (fourth as ImageView).setImageResource(
                    if (picked) R.mipmap.widget_toast_success else R.drawable.ic_selection_not_click
                )
                activity.lifecycleScope.launch {
                    viewModel.emitItems()
                    viewModel.runInBackground()
                }
            }
        }
    }
}
