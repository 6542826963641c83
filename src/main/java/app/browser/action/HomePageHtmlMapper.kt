/*
 * Builds the start page's HTML from a search engine. apply parses a fixed inline template with
 * Jsoup and returns what renderHtml yields for that document and a HomePageFill given the
 * HtmlTemplate, the engine's icon address and its query address. The template holds the literal
 * placeholders ${TITLE}, ${IMAGE} and ${BASE_URL}, the last inside the search script. It also has
 * three CSS variables, --body-bg, --box-bg and --box-txt, each set to {COLOR}. A new Document is
 * parsed on every call, so no state is kept between pages.
 */
package app.browser.action

import app.file2.HtmlTemplate
import app.html.renderHtml
import app.search.SearchEngine
import com.me.mod_hidevideo.ui.HomePageFill
import io.reactivex.rxjava3.functions.Function
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * The start page's HTML, the home page branch (every count not listed) of the merged
 * TaggedDispatcher: parses the page template and has HomePageFill put in the title, the theme's
 * colours, the search engine's logo and its query address. [data] is the HtmlTemplate the page is
 * built for.
 */
class HomePageHtmlMapper(val data: Any?) : Function<Any, String> {

    /**
     * The input is typed as Any for the dispatcher's Function, but only a SearchEngine is accepted
     * here.
     */
    override fun apply(t: Any): String {
        // t must be a SearchEngine. Any other input throws ClassCastException in this
        // branch.
        val value3 = t as SearchEngine
        // The engine's iconUrl is passed on as the second HomePageFill argument.
        val pair = value3.iconUrl
        // data is cast only when apply runs, so a mapper built with anything other than an
        // HtmlTemplate fails here with ClassCastException, not at construction.
        val value = this.data as HtmlTemplate
        // The page script ignores an empty query. Otherwise it navigates to ${BASE_URL}
        // followed by the typed text and clears the field. Returning false stops the form
        // from submitting.
        val document: Document = Jsoup.parse("<!DOCTYPE html>\n" + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" + "\n" + "<head>\n" + "    <meta content=\"en-us\" http-equiv=\"Content-Language\"/>\n" + "    <meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\"/>\n" + "    <meta name=\"viewport\"\n" + "          content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" + "    <title>\${TITLE}</title>\n" + "</head>\n" + "<style>\n" + "    :root {\n" + "        --body-bg: {COLOR}\n" + "        --box-bg: {COLOR}\n" + "        --box-txt: {COLOR}\n" + "    }\n" + "\n" + "    body {\n" + "        background: var(--body-bg);\n" + "        text-align: center;\n" + "        margin: 0px;\n" + "    }\n" + "\n" + "    input {\n" + "        color: var(--box-txt);\n" + "    }\n" + "    \n" + "    #search_input {\n" + "        height: 35px;\n" + "        width: 100%;\n" + "        outline: none;\n" + "        border: none;\n" + "        font-size: 16px;\n" + "        background-color: transparent;\n" + "    }\n" + "    \n" + "    span {\n" + "        display: block;\n" + "        overflow: hidden;\n" + "        padding-left: 5px;\n" + "        vertical-align: middle;\n" + "    }\n" + "    \n" + "    .search_bar {\n" + "        display: table;\n" + "        vertical-align: middle;\n" + "        width: 90%;\n" + "        height: 40px;\n" + "        max-width: 500px;\n" + "        margin: 0 auto;\n" + "        background-color: var(--box-bg);\n" + "        font-family: Arial;\n" + "        color: var(--box-txt);\n" + "        -moz-border-radius: 3px;\n" + "        -webkit-border-radius: 3px;\n" + "        border-radius: 3px;\n" + "    }\n" + "    \n" + "    #search_submit {\n" + "        outline: none;\n" + "        height: 37px;\n" + "        float: right;\n" + "        color: var(--box-txt);\n" + "        font-size: 16px;\n" + "        font-weight: bold;\n" + "        border: none;\n" + "        background-color: transparent;\n" + "    }\n" + "    \n" + "    .outer {\n" + "        display: table;\n" + "        position: absolute;\n" + "        height: 100%;\n" + "        width: 100%;\n" + "    }\n" + "    \n" + "    .middle {\n" + "        display: table-cell;\n" + "        vertical-align: middle;\n" + "    }\n" + "    \n" + "    .inner {\n" + "        margin-left: auto;\n" + "        margin-right: auto;\n" + "        margin-bottom: 10%;\n" + "        width: 100%;\n" + "    }\n" + "    \n" + "    img.smaller {\n" + "        width: 50%;\n" + "        max-width: 300px;\n" + "    }\n" + "\n" + "\n" + "</style>\n" + "\n" + "<body>\n" + "<div class=\"outer\">\n" + "    <div class=\"middle\">\n" + "        <div class=\"inner\">\n" + "            <img id=\"image_url\" class=\"smaller\" src=\"\${IMAGE}\">\n" + "            </br>\n" + "            </br>\n" + "            <form onsubmit=\"return search()\" class=\"search_bar\" autocomplete=\"off\">\n" + "                <input type=\"submit\" id=\"search_submit\" value=\"Search\">\n" + "                <span>\n" + "                        <input class=\"search\" type=\"text\" value=\"\" id=\"search_input\"/>\n" + "                    </span>\n" + "            </form>\n" + "            </br>\n" + "            </br>\n" + "        </div>\n" + "    </div>\n" + "</div>\n" + "<script type=\"text/javascript\">\n" + "        function search() {\n" + "            if (document.getElementById(\"search_input\").value != \"\") {\n" + "                window.location.href = \"\${BASE_URL}\" + document.getElementById(\"search_input\").value;\n" + "                document.getElementById(\"search_input\").value = \"\";\n" + "            }\n" + "            return false;\n" + "        }\n" + "\n" + "</script>\n" + "</body>\n" + "\n" + "</html>\n")
        // The {COLOR} slots in the parsed style have no trailing ';', so a value put in without
        // one would run into the next declaration and break the CSS. The ${...} markers stay in
        // the document until renderHtml runs with this HomePageFill. Whatever string renderHtml
        // returns is the page HTML this mapper emits.
        return document.renderHtml(HomePageFill(value, pair, value3.queryUrl))
    }
}
