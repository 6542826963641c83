/*
 * Rebuilds owner.allVideos from the folder named by the first pending task, copying each video. It
 * then emits the list on foldersFlow and publishes it as preview items.
 */
package app.preview3

class FolderMapCoroutine(val owner: PreviewState) {
    suspend fun run() {
        val list: MutableList<FileInfo> = ArrayList()
        // With no pending task or an unknown folder, videos is null, so allVideos is cleared and
        // an empty list is emitted.
        val videos =
            owner.pendingTasks.firstOrNull()?.let { owner.videosByFolder[it.type] }
        if (videos != null) {
            val iterator: Iterator<FileInfo> = videos.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Items whose uri the scanner reports are marked as clicked
                if (owner.mediaScanner.contains(item.uri.toString())) {
                    list.add(item.copyWithClicked(1))
                    continue
                }
                list.add(item)
            }
        }
        owner.allVideos.clear()
        owner.allVideos.addAll(list)
        owner.foldersFlow.emit(list)
        owner.publishVideoList()
    }
}
