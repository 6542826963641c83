package app.util

import java.util.Locale

/**
 * The next free-looking name after [fileName]: "a.txt" becomes "a(1).txt", "a(1).txt" becomes
 * "a(2).txt", and a name without an extension takes the "(1)" at its end.
 */
fun nextFileName(fileName: String): String {
    val match = Regex("\\((\\d+)\\)(?=\\.[^.]*$|$)").find(fileName)
    if (match != null) {
        val next = match.groupValues[1].toInt() + 1
        return fileName.replaceRange(match.range, "($next)")
    }
    val dot = fileName.lastIndexOf('.')
    return if (dot != -1) fileName.substring(0, dot) + "(1)" + fileName.substring(dot) else "$fileName(1)"
}

object PlaceholderUtil {
    @JvmStatic
    fun nextFileName(fileName: String): String = app.util.nextFileName(fileName)

    /** A video length in milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val total = millis / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
