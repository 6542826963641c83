/*
 * Writes the pair's text into its file as an RxJava consumer, replacing any existing contents.
 */
package app.file2

import java.io.File
import java.io.FileWriter
import io.reactivex.rxjava3.functions.Consumer

object FileTextWriter : Consumer<Pair<File, String>> {
    override fun accept(pair: Pair<File, String>) {
        val (file, content) = pair
        FileWriter(file, false).use { writer -> writer.write(content) }
    }
}
