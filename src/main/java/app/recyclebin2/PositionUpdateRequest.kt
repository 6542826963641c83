/*
 * Runs the hidden-video DAO's updatePreviewPosition with timeout and tag, then hands its Int
 * result to callback.
 */
package app.recyclebin2

class PositionUpdateRequest(
    private val timeout: Long,
    private val tag: String,
    private val callback: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        val updated = HideDatabaseHolder.hideVideoDao().updatePreviewPosition(timeout, tag)
        callback(updated)
    }
}
