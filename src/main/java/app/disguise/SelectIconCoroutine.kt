/*
 * Marks only icons of the given iconType as selected, then emits the list.
 */
package app.disguise

// ========== Coroutines ==========

internal suspend fun DisguiseViewModel.selectIcon(iconType: Int) {
    iconItems.forEach { it.isSelection = it.iconType == iconType }
    emitIconList()
}
