package app.file2

import java.io.File
import io.reactivex.rxjava3.functions.Function

object FileUriMapper : Function<Pair<File, String>, String> {
    override fun apply(pair: Pair<File, String>): String {
        val file = pair.first
        return "file://$file"
    }
}
