/*
 * Toggles the previewed photo's pick from the preview screen. It adds or removes the photo's uri
 * in fileRepository, stores 1 or -1 under the uri in positions, and swaps the tick icon. Then it
 * republishes the lists.
 */
package selection

import android.widget.ImageView
import app.fileselection.adapter.FileGridAdapter
import app.fileselection.adapter.PreviewInfo
import com.almevio.framework.R
import com.me.mod_fileselection.photo.PhotoSelectionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The preview's tick: ticks or unticks the previewed photo at [position], shows it on [icon] and
 * republishes the choice.
 */
class PreviewSelectionAction(
    private val activity: PhotoSelectionActivity,
    private val adapter: FileGridAdapter,
    private val position: Ref.IntRef,
    private val icon: ImageView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        // position is the shared Ref that SelectionListener updates as pages settle, so this reads
        // the page shown now; an index outside items throws.
        val item = adapter.items[position.element] as PreviewInfo
        // Only isClick 1 counts as picked, so any other value, such as -1, turns this click into a
        // pick.
        val picked = item.isClick != 1
        if (picked) {
            viewModel.fileRepository.offer(item.uri.toString())
        } else {
            viewModel.fileRepository.remove(item.uri.toString())
        }
        viewModel.positions[item.uri] = if (picked) 1 else -1
        icon.setImageResource(
            if (picked) R.mipmap.widget_toast_success else R.drawable.ic_selection_not_click
        )
        // Emitting after the repository, positions and icon are updated lets the republished lists
        // carry the new tick.
        viewModel.emitItems()
        viewModel.runInBackground()
    }
}
