package app.homepage

/**
 * The reader of the start page's template that HtmlTemplate is handed; the template text itself
 * stands in HomePageHtmlMapper, which parses it each time the page is built.
 */
class HomePageReader
