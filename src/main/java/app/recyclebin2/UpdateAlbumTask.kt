/*
 * Calls the recycle-bin DAO's updatePreviewPosition with albumName first and mode second.
 */
package app.recyclebin2

class UpdateAlbumTask(
    private val mode: Int,
    private val albumName: String,
) {
    suspend operator fun invoke() {
        val db = HideDatabaseHolder.recycleBinDao()
        db.updatePreviewPosition(albumName, mode)
    }
}
