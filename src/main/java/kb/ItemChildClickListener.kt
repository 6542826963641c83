package kb

import com.me.mod_fileselection.video.VideoSelectionActivity
import base.BaseListAdapter
import android.view.View
import app.preview3.FileInfo

/**
 * A click on a row's child view; kind 1 is the video picker's check mark, which selects the video
 * (1) or takes it out again (-1) and redraws the grid and the preview list.
 */
class ItemChildClickListener(
    private val target: Any,
    private val kind: Int
) : (BaseListAdapter<*, *>, View, Int) -> Unit {

    override fun invoke(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val activity = target as VideoSelectionActivity
                val viewModel = activity.viewModel
                val item = adapter.getItem(position) as FileInfo? ?: return
                when (viewModel.folderPositions[item.uri]) {
                    null, -1 -> {
                        viewModel.mediaScanner.offer(item.uri.toString())
                        viewModel.folderPositions[item.uri] = 1
                    }
                    1 -> {
                        viewModel.mediaScanner.remove(item.uri.toString())
                        viewModel.folderPositions[item.uri] = -1
                    }
                }
                viewModel.loadFolders()
                viewModel.publishVideoList()
            }
        }
    }
}
