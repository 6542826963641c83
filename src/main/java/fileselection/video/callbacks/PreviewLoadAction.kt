/*
 * Passes each value of the view model's foldersFlow to the adapter through a
 * PreviewSubmitCollector; run stays suspended for as long as collection lasts.
 */
package fileselection.video.callbacks

import com.me.mod_fileselection.video.VideoSelectionActivity
import preview.PreviewAdapter
import preview.PreviewSubmitCollector

class PreviewLoadAction(
    private val activity: VideoSelectionActivity,
    private val adapter: PreviewAdapter) {

    suspend fun run() {
        activity.viewModel.foldersFlow.collect(PreviewSubmitCollector(adapter))
    }
}
