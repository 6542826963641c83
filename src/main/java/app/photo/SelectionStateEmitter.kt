/*
 * Builds one FolderInfo per folder at the queue head, sorted by name, holding its image count, its
 * first image URI as preview, and isClick 1 for the current folder.
 */
package app.photo

class SelectionStateEmitter(private val repository: FolderViewModel) {
    suspend fun run() {
        val foldersOverView =
            repository.queue.peek()?.sortedBy { it.name }?.map {
                // A folder with no images gets a null preview.
                val info = it.imageInfo.firstOrNull()?.uri
                val total = it.imageInfo.size
                FolderInfo(
                    number = total,
                    // 1 marks the folder that is currently selected
                    isClick = if (it.name == repository.recentItems.firstOrNull()?.type) 1 else -1,
                    preview = info,
                    type = it.name
                )
            }
        // A null queue head or no folders emits an empty list, so both branches emit.
        if (!foldersOverView.isNullOrEmpty()) {
            repository.selectionFlow.emit(foldersOverView)
        } else repository.selectionFlow.emit(emptyList())
    }
}
