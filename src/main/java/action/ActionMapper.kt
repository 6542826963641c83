package action

import app.file.HistoryExporter
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * The history page's file, the history branch (count 28) of the merged TaggedDispatcher: pairs
 * the page's HTML with history.html in the files folder of the HistoryExporter [owner], for
 * TextFileWriter to write.
 */
class ActionMapper(private val owner: Any, private val kind: Int) : Function<Any, Pair<File, String>> {

    override fun apply(t: Any): Pair<File, String> {
        val content = t as String
        val value = this.owner as HistoryExporter
        val file3 = File(value.application.filesDir, "history.html")
        return Pair(file3, content)
    }
}
