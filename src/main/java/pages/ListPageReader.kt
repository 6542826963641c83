package pages

/**
 * The HTML template of the browser's list pages (history, downloads): one "repeated" row with a
 * link, a title and an address, copied once per entry; the colours are filled in from the theme.
 */
class ListPageReader {

    fun provideHtml(): String = LIST_PAGE

    companion object {
        private const val D = "$"

        private val LIST_PAGE = """<!DOCTYPE html>
<html xmlns=http://www.w3.org/1999/xhtml>

<head>
    <meta content=en-us http-equiv=Content-Language/>
    <meta content='text/html; charset=utf-8' http-equiv=Content-Type/>
    <meta name=viewport
          content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'>
    <title>

    </title>
</head>
<style>
    :root {
        --body-bg: {COLOR}
        --divider-color: {COLOR}
        --title-color: {COLOR}
        --subtitle-color: {COLOR}
    }

    body,
    html {
        margin: 0px;
        padding: 0px;
        background-color: var(--body-bg);
    }

    .box {
        vertical-align: middle;
        position: relative;
        display: block;
        margin: 0px;
        padding-left: 14px;
        padding-right: 14px;
        padding-top: 9px;
        padding-bottom: 9px;
        border-bottom: 1px solid var(--divider-color);
        font-family: Arial;
        color: #444;
        font-size: 12px;
    }

    .box a {
        width: 100%;
        height: 100%;
        position: absolute;
        left: 0;
        top: 0;
    }

    .black {
        color: var(--title-color);
        font-size: 15px;
        font-family: Arial;
        white-space: nowrap;
        overflow: hidden;
        margin: auto;
        text-overflow: ellipsis;
        -o-text-overflow: ellipsis;
        -ms-text-overflow: ellipsis;
    }

    .font {
        color: var(--subtitle-color);
        font-size: 10px;
        font-family: Arial;
        white-space: nowrap;
        overflow: hidden;
        margin: auto;
        text-overflow: ellipsis;
        -o-text-overflow: ellipsis;
        -ms-text-overflow: ellipsis;
    }
</style>

<body>
<div id="content">

    <div id=repeated class=box>
        <a href='$D{URL}'></a>
        <p id='title' class='black'>$D{TITLE}</p>
        <p id='url' class='font'>$D{URL}</p>
    </div>

</div>
</body>

</html>
"""
    }
}
