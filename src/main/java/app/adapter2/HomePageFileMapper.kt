package app.adapter2

import app.file2.HtmlTemplate
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * The start page's file, the home page branch (kind 28 and every kind not listed) of the merged
 * AdCallback: pairs the page's HTML with homepage.html in the files folder of the HtmlTemplate
 * [target], for TextFileWriter to write.
 */
class HomePageFileMapper(val target: Any?) : Function<Any, Pair<File, String>> {

    override fun apply(o: Any): Pair<File, String> {
        // It only pairs the content with homepage.html in filesDir and writes nothing.
        val content = o as String
        val store = target as HtmlTemplate
        val filesDir = store.application.filesDir
        val file = File(filesDir, "homepage.html")
        return Pair(file, content)
    }
}
