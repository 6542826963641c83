/*
 * Adds each loaded image that is not yet in the selection store, keyed by URI string, and marks
 * its position 1. Then it republishes items and runs background work.
 */
package app.photo

class ScanResultSync(private val repository: FolderViewModel) {
    suspend fun run() {
        repository.images.forEach { image ->
            val path = image.uri.toString()
            if (!repository.fileRepository.contains(path)) {
                repository.fileRepository.offer(path)
                repository.positions[image.uri] = 1
            }
        }
        repository.emitItems()
        repository.runInBackground()
    }
}
