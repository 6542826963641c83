package app.recyclebin2

class UpdateAlbumTask(
    private val mode: Int,
    private val albumName: String,
) {
    suspend operator fun invoke() {
        val db = RecycleBinRepository.getDatabase()
        // mode and albumName are passed unchanged to the recycle bin update.
        db.update(mode, albumName)
    }
}
