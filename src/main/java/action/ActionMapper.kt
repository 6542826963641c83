package action

import app.file.HistoryExporter
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * Page-building step; kind 28 pairs the history page's HTML with its file, history.html in the
 * files folder of the HistoryExporter [owner]. Nothing is written here.
 */
class ActionMapper(private val owner: Any, private val kind: Int) : Function<Any, Pair<File, String>> {

    override fun apply(t: Any): Pair<File, String> {
        val exporter = owner as HistoryExporter
        return Pair(File(exporter.application.filesDir, "history.html"), t as String)
    }
}
