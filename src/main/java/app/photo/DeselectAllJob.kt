/*
 * Removes each loaded image's URI string from the selection store and sets its position to -1,
 * then republishes items and runs background work.
 */
package app.photo

class DeselectAllJob(private val repository: FolderViewModel) {
    suspend fun run() {
        repository.images.forEach { image ->
            val path = image.uri.toString()
            repository.fileRepository.remove(path)
            repository.positions[image.uri] = -1
        }
        repository.emitItems()
        repository.runInBackground()
    }
}
