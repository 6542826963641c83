package homepage

import activity.ThemeHolder
import android.app.Application
import app.accessor.NativeProvider
import app.file.FileUriMapper
import app.file.HistoryExporter
import app.file.TextFileWriter
import app.persist.ColorResolver
import com.me.mod_browser.R
import io.reactivex.rxjava3.core.Single
import org.jsoup.Jsoup
import org.jsoup.nodes.DataNode
import suggest.SuggestionSourceFactory
import java.io.File

/**
 * The start page, homepage.html in the files folder: the search engine's logo and a search box
 * whose form sends the typed text to the engine's query address.
 */
class HomePageFactory(
    val application: Application,
    private val searchEngineProvider: SuggestionSourceFactory,
    private val themeProvider: ThemeHolder
) : NativeProvider {

    val title: String = application.getString(R.string.home)

    override fun getNative(): Single<String> = Single.fromCallable { searchEngineProvider.createSuggestionSource() }
        .map { engine -> render(engine.iconUrl, engine.queryUrl) }
        .map { Pair(File(application.filesDir, FILENAME), it) }
        .doOnSuccess(TextFileWriter)
        .map(FileUriMapper)

    private fun render(iconUrl: String, baseUrl: String): String {
        val document = Jsoup.parse(TEMPLATE)
        document.title(title)
        val dataNode = document.head().getElementsByTag("style").first()!!
            .childNodes().filterIsInstance<DataNode>().first()
        val activity = themeProvider.activity
        dataNode.setWholeData(
            dataNode.wholeData
                .replace("--body-bg: {COLOR}", "--body-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.colorPrimary)) + ";")
                .replace("--box-bg: {COLOR}", "--box-bg: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteBackgroundColor)) + ";")
                .replace("--box-txt: {COLOR}", "--box-txt: #" + HistoryExporter.hexRotate(ColorResolver.resolveColor(activity, R.attr.autoCompleteTitleColor)) + ";")
        )
        document.outputSettings().charset("UTF-8")
        val body = document.body()
        body.getElementById("image_url")!!.attr("src", iconUrl)
        val script = body.getElementsByTag("script").first()!!
        script.html(script.html().replace("\${BASE_URL}", baseUrl).replace("&", "\\u0026"))
        return document.outerHtml()
    }

    companion object {
        const val FILENAME = "homepage.html"

        private const val D = "$"

        private val TEMPLATE = """<!DOCTYPE html>
<html xmlns="http://www.w3.org/1999/xhtml">

<head>
    <meta content="en-us" http-equiv="Content-Language"/>
    <meta content="text/html; charset=utf-8" http-equiv="Content-Type"/>
    <meta name="viewport"
          content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
    <title>$D{TITLE}</title>
</head>
<style>
    :root {
        --body-bg: {COLOR}
        --box-bg: {COLOR}
        --box-txt: {COLOR}
    }

    body {
        background: var(--body-bg);
        text-align: center;
        margin: 0px;
    }

    input {
        color: var(--box-txt);
    }

    #search_input {
        height: 35px;
        width: 100%;
        outline: none;
        border: none;
        font-size: 16px;
        background-color: transparent;
    }

    span {
        display: block;
        overflow: hidden;
        padding-left: 5px;
        vertical-align: middle;
    }

    .search_bar {
        display: table;
        vertical-align: middle;
        width: 90%;
        height: 40px;
        max-width: 500px;
        margin: 0 auto;
        background-color: var(--box-bg);
        font-family: Arial;
        color: var(--box-txt);
        -moz-border-radius: 3px;
        -webkit-border-radius: 3px;
        border-radius: 3px;
    }

    #search_submit {
        outline: none;
        height: 37px;
        float: right;
        color: var(--box-txt);
        font-size: 16px;
        font-weight: bold;
        border: none;
        background-color: transparent;
    }

    .outer {
        display: table;
        position: absolute;
        height: 100%;
        width: 100%;
    }

    .middle {
        display: table-cell;
        vertical-align: middle;
    }

    .inner {
        margin-left: auto;
        margin-right: auto;
        margin-bottom: 10%;
        width: 100%;
    }

    img.smaller {
        width: 50%;
        max-width: 300px;
    }


</style>

<body>
<div class="outer">
    <div class="middle">
        <div class="inner">
            <img id="image_url" class="smaller" src="$D{IMAGE}">
            </br>
            </br>
            <form onsubmit="return search()" class="search_bar" autocomplete="off">
                <input type="submit" id="search_submit" value="Search">
                <span>
                        <input class="search" type="text" value="" id="search_input"/>
                    </span>
            </form>
            </br>
            </br>
        </div>
    </div>
</div>
<script type="text/javascript">
        function search() {
            if (document.getElementById("search_input").value != "") {
                window.location.href = "$D{BASE_URL}" + document.getElementById("search_input").value;
                document.getElementById("search_input").value = "";
            }
            return false;
        }

</script>
</body>

</html>
"""
    }
}
