package app.reader

import java.io.File

import functions.DaoProvider

import kotlin.Pair

// Maps a written file to its file:// URI.
object FileUriMapper : DaoProvider<Pair<File,String>, String> {
    override fun apply(input: Pair<File,String>): String {
        // Only the path is used, unescaped, as File.toString gives it.
        val (file, _) = input
        return "file://$file"
    }
}
