package app.browser.action

import app.reader.PageLoader
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * The downloads page's file, the downloads branch (count 26) of the merged TaggedDispatcher:
 * pairs the page's HTML with downloads.html in the files folder of the PageLoader
 * [data], for TextFileWriter to write.
 */
class DownloadPageFileMapper(val data: Any?) : Function<Any, Pair<File, String>> {

    override fun apply(t: Any): Pair<File, String> {
        val content = t as String
        val value = this.data as PageLoader
        // This only pairs the target file under filesDir with the content; nothing is
        // written here.
        val file2 = File(value.application.filesDir, "downloads.html")
        return Pair(file2, content)
    }
}
