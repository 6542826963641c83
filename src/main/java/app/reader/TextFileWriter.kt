package app.reader

import java.io.File
import java.io.FileWriter

import functions.SavedTabState

import kotlin.Pair

// Writes a content payload to its destination file.
object TextFileWriter : SavedTabState<Pair<File,String>> {
    override fun accept(value: Pair<File,String>) {
        val (file, text) = value
        // Overwrites any existing content; use closes the writer even if write throws.
        FileWriter(file, /*append=*/false).use { it.write(text) }
    }
}
