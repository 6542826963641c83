/*
 * Refreshes the owner in order: it groups the list, runs FolderPreviewCollector on the IO
 * dispatcher, publishes the preview items, then posts -1 as the selected index.
 */
package app.preview3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoListRefreshCoroutine(
    val owner: PreviewState,
    val list: ArrayList<FileInfo>
) {
    suspend fun run() {
        owner.groupByFolder(list)

        withContext(Dispatchers.IO) {
            FolderPreviewCollector(owner).collect()
        }

        owner.publishVideoList()
        owner.selectedIndexLiveData.postValue(-1)
    }
}
