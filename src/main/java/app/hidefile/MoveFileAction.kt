/*
 * Moves a file. The replace callback always answers true, so an existing target is replaced.
 */
package app.hidefile

import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.nio.file.Path

internal fun moveFile(path: Path, target: File): Boolean =
    FileUtils.moveFile(path.toFile(), target) { _, _ -> true }
