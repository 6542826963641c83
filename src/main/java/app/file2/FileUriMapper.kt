package app.file2

import java.io.File
import app.functions.Mapper

object FileUriMapper : Mapper<Pair<File, String>, String> {
    override fun apply(pair: Pair<File, String>): String {
        val file = pair.first
        return "file://$file"
    }
}
