package pages

/**
 * The reader of the list pages' template (history, downloads) that HistoryExporter and
 * PageLoader are handed; the template text itself stands in IndexedMapper and
 * DownloadPageHtmlMapper, which parse it each time a page is built.
 */
class ListPageReader
