/*
 * Carries a folder's preview path and item count for a partial row rebind.
 */
package ui.folder

data class AdapterChangeViewData(
    val preViewPosition: String?,
    val itemNumber: Int?
)
