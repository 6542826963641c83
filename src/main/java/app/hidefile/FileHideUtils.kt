/*
 * Hides and unhides files in place by renaming them and then inverting bytes. processFile calls
 * renameWithMarker to switch the name, then inverts either the first HEAD_LENGTH bytes or every
 * byte of the renamed file. Inversion undoes itself, so the same steps serve both directions,
 * picked only by hideOrShow. If the byte step throws IOException, toggledPath renames the file
 * back and RESULT_FILE_ERROR is returned; a failed rename returns RESULT_NAME_ERROR with null
 * content.
 */
package app.hidefile

import android.util.Base64
import app.ui.DebugLog
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.hidefile.ResultType
import java.io.IOException
import kotlin.experimental.inv
import java.io.RandomAccessFile
import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.max
import kotlin.math.min

object FileHideUtils {
    private const val HEAD_LENGTH = 8
    private const val BLOCK_SIZE = 1024
    /**
     * Header mode adds the HEAD suffix and enhanced mode the WHOLE suffix; a name containing
     * either one counts as already hidden.
     */
    private const val MAGIC_HEAD = "_Do_not_delete_this_file_H"
    private const val MAGIC_WHOLE = "_Do_not_delete_this_file_C"

    // A hidden name is "." + Base64 of the original name + marker suffix
    fun renameWithMarker(
        file: Path,
        hideOrShow: HideOrUnHide,
        markerSuffix: String
    ): Path? {
        var name = file.fileName.toString()
        val cleaned = if (name.startsWith(".")) name.substring(1) else name
        // Hiding an already hidden name, or unhiding a plain one, returns null before any rename.
        val alreadyHidden = cleaned.contains(MAGIC_HEAD) || cleaned.contains(MAGIC_WHOLE)
        val baseName = when (hideOrShow) {
            HideOrUnHide.HIDE -> {
                if (alreadyHidden) return null
                "." + Base64.encodeToString(name.toByteArray(), 11) + markerSuffix
            }
            HideOrUnHide.UNHIDE -> {
                if (!alreadyHidden) return null
                try {
                    // Only the Base64 text between the leading dot and the first marker is
                    // decoded. Invalid Base64 throws IllegalArgumentException, which gives null.
                    if (name.startsWith(".")) name = name.substring(1)
                    name = stripMarker(name, MAGIC_HEAD)
                    name = stripMarker(name, MAGIC_WHOLE)
                    String(Base64.decode(name, 11))
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
        }
        // The new name stays in the same parent directory, and a false from renameTo gives null.
        val renamed = Paths.get(file.parent.toString(), baseName)
        val success = file.toFile().renameTo(renamed.toFile())
        return if (success) renamed else null
    }

    fun processFile(
        targetDir: Path,
        processConfig: HideRequest
    ): HideResult {
        return when (processConfig.fileType) {
            "file" -> {
                // Enhanced mode inverts every byte of the file, otherwise only the header
                if (processConfig.enhanced) {
                    val file = renameWithMarker(
                        targetDir,
                        processConfig.hideOrShow,
                        MAGIC_WHOLE
                    ) ?: return HideResult(ResultType.RESULT_NAME_ERROR, null)
                    try {
                        RandomAccessFile(file.toFile(), "rw").use { channel ->
                            val array = ByteArray(BLOCK_SIZE)
                            var location = 0L
                            // Each pass seeks back to the start of its block and overwrites it, so
                            // the next read starts at the following block. A 2500-byte file is
                            // read as 1024, 1024 and 452 bytes and written at offsets 0, 1024 and
                            // 2048.
                            var trunk = channel.read(array)
                            while (trunk != -1) {
                                trunk = min(trunk, BLOCK_SIZE)
                                for (i in 0 until max(trunk, 0)) {
                                    array[i] = array[i].inv()
                                }
                                channel.seek(BLOCK_SIZE * location)
                                channel.write(array, 0, max(trunk, 0))
                                ++location
                                trunk = channel.read(array)
                            }
                        }
                        HideResult(ResultType.RESULT_OK, file.toString())
                    } catch (e: IOException) {
                        // Renames the file back and returns that path's text as the content.
                        val toggled = toggledPath(file, processConfig.hideOrShow)
                        HideResult(ResultType.RESULT_FILE_ERROR, "$toggled")
                    }
                } else {
                    val newName = renameWithMarker(
                        targetDir,
                        processConfig.hideOrShow,
                        MAGIC_HEAD
                    ) ?: return HideResult(ResultType.RESULT_NAME_ERROR, null)
                    try {
                        RandomAccessFile(newName.toFile(), "rw").use { channel ->
                            val head = ByteArray(HEAD_LENGTH)
                            // read gives -1 on an empty file, so clamping to 0..HEAD_LENGTH writes
                            // nothing there. A 5-byte file has all 5 bytes inverted.
                            val headLen = channel.read(head)
                            for (i in 0 until max(min(headLen, HEAD_LENGTH), 0)) {
                                head[i] = head[i].inv()
                            }
                            channel.seek(0)
                            channel.write(head, 0, max(min(headLen, HEAD_LENGTH), 0))
                        }
                        HideResult(ResultType.RESULT_OK, newName.toString())
                    } catch (e: IOException) {
                        DebugLog.logPrimary("processFileHeader failed", "IOException")
                        val toggled = toggledPath(newName, processConfig.hideOrShow)
                        HideResult(ResultType.RESULT_FILE_ERROR, "$toggled")
                    }
                }
            }
            "folder" -> HideResult(ResultType.RESULT_FILE_ERROR, ".")
            else -> HideResult(ResultType.RESULT_FILE_ERROR, ".")
        }
    }

    /**
     * After a HIDE this unhides the name, and after an UNHIDE it hides it again with MAGIC_HEAD.
     * It returns null if that rename fails.
     */
    fun toggledPath(path: Path, hide: HideOrUnHide): Path? {
        return when (hide) {
            HideOrUnHide.HIDE -> renameWithMarker(
                path,
                HideOrUnHide.UNHIDE,
                MAGIC_HEAD
            )
            HideOrUnHide.UNHIDE -> renameWithMarker(
                path,
                HideOrUnHide.HIDE,
                MAGIC_HEAD
            )
        }
    }

    /**
     * Keeps the text before the first marker, so "abcX" with marker "X" gives "abc". Empty input
     * or no match returns source unchanged.
     */
    fun stripMarker(source: String, marker: String): String {
        if (source.isEmpty() || marker.isEmpty()) return source
        val index = source.indexOf(marker)
        if (index < 0) return source
        return source.substring(0, index)
    }
}
