/*
 * Deletes path and turns any exception into false instead of throwing.
 */
package app.hidefile

import java.nio.file.Files
import java.nio.file.Path

internal fun deleteFile(path: Path): Boolean = try {
    Files.delete(path)
    true
} catch (_: Exception) {
    false
}
