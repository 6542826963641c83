/*
 * Copies the content behind uri into a new file at path in 1024-byte chunks. The file is opened
 * first, so it exists even when the resolver gives no stream, in which case the result is null.
 */
package app.hidefile

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

internal fun copyUriToFile(path: String, contentResolver: ContentResolver, uri: Uri): Unit? {
    val fos = FileOutputStream(File(path))
    return fos.use {
        contentResolver.openInputStream(uri)?.use { input ->
            val buffer = ByteArray(1024)
            var count = input.read(buffer)
            while (count != -1) {
                fos.write(buffer, 0, count)
                count = input.read(buffer)
            }
            fos.flush()
        }
    }
}
