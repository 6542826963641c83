/*
 * Makes names unique while keeping the list order. The first item with a name keeps it, and each
 * later duplicate passes through nextFileName again and again until the name is not yet used.
 */
package app.hidefile

import app.util.nextFileName
import com.almevio.framework.dataclass.SelectHideFileData
import com.almevio.framework.dataclass.SelectionVideoResult

internal fun deduplicateNames(items: List<SelectionVideoResult>): SelectHideFileData {
    val seen = mutableSetOf<String>()
    val normalized = ArrayList<SelectionVideoResult>(items.size)
    items.forEach { original ->
        var candidate = original.name
        if (!seen.add(candidate)) {
            candidate = nextFileName(original.name)
            while (!seen.add(candidate)) {
                candidate = nextFileName(candidate)
            }
        }
        normalized.add(original.copy(name = candidate))
    }
    return SelectHideFileData(normalized)
}
