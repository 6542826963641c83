package browser

/**
 * The address of any page item: getFirst() of the pair.
 */
val HistoryItem.url: String
    get() = getFirst()

/**
 * The title of any page item: getSecond() of the pair.
 */
val HistoryItem.title: String
    get() = getSecond()

/**
 * A folder is known by its title; the root folder's is empty.
 */
val UrlItem.id: String
    get() = getSecond()
