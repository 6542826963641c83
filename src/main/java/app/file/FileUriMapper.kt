package app.file

import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Builds the URI from the file path alone; the text in the pair's second element is ignored.
 */
object FileUriMapper : Function<Pair<File, String>, String> {
    override fun apply(t: Pair<File, String>): String {
        return "file://" + t.first
    }
}
