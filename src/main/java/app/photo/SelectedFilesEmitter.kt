/*
 * Rebuilds images from the folder named by the first recent item, setting click state 1 on images
 * already in the selection store, then emits that list.
 */
package app.photo

class SelectedFilesEmitter(private val repository: FolderViewModel) {
    suspend fun run() {
        val list = ArrayList<FileInfo>()
        // With no recent item or no matching folder, the list stays empty, so images is cleared.
        repository.foldersByName[repository.recentItems.firstOrNull()?.type]?.let {
            it.forEach { f ->
                list.add(
                    if (repository.fileRepository.contains(f.uri.toString())) f.withClickState(1)
                    else f
                )
            }
        }
        repository.images.clear()
        repository.images.addAll(list)
        repository.itemsFlow.emit(list)
        repository.runInBackground()
        repository.runCatch()
    }
}
