package app.recyclebin2

class LockedSectionTask {
    suspend operator fun invoke() {
        val db = RecycleBinRepository.getDatabase()
        // Always calls update with 0; this task takes no arguments.
        db.update(0)
    }
}
