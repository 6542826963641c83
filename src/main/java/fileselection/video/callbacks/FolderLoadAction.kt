/*
 * Builds the folder list by taking folder ids from ClearCacheCoroutine, skipping nulls and ".",
 * and searching each remaining id with SearchVideosCoroutine. Every search that returns a result
 * appends a FolderClickInfo to the shared resultList. When no folder is current yet, the first
 * folder with a result becomes the view model's loadingState.
 */
package fileselection.video.callbacks

import com.me.mod_fileselection.video.VideoSelectionActivity
import app.preview3.ClearCacheCoroutine
import app.preview3.SearchVideosCoroutine
import folders.FolderItemInfo as FolderClickInfo

class FolderLoadAction(
    private val activity: VideoSelectionActivity,
    private val resultList: ArrayList<Any>) {

    suspend fun run() {
        val mumber = ClearCacheCoroutine().run()
        // For ids ["a", null, ".", "b"], only a and b are searched.
        mumber.filterNotNull().filter { it != "." }.forEach { backgroundId ->
            SearchVideosCoroutine(backgroundId).run()
                ?.let { crePreview ->
                    resultList.add(
                        FolderClickInfo(
                            crePreview.time,
                            backgroundId,
                            crePreview.count,
                            // 1 marks the folder that is currently shown
                            if (backgroundId == activity.viewModel.loadingState.value) 1 else -1,
                            crePreview.preview_position ?: "."))
                    if (activity.viewModel.loadingState.value.isNullOrEmpty()) {
                        activity.viewModel.loadingState.value = backgroundId
                    }
                }
        }
    }
}
