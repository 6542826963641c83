/*
 * Writes the pair's text into its file, replacing any existing content, and closes the writer.
 */
package app.file

import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.io.FileWriter

object TextFileWriter : Consumer<Pair<File, String>> {
    override fun accept(t: Pair<File, String>) {
        with(t) {
            FileWriter(first, false).use {
                it.write(second)
            }
        }
    }
}
