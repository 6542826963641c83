/*
 * Calls update with 0 on the recycle-bin DAO from HideDatabaseHolder.
 */
package app.recyclebin2

class LockedSectionTask {
    suspend operator fun invoke() {
        val db = HideDatabaseHolder.recycleBinDao()
        db.update(0)
    }
}
