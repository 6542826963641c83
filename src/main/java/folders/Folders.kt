package folders

import browser.EmptyPair
import browser.UrlItem
import browser.VisitEntry

/**
 * Bookmark folders: the root folder is EmptyPair.EMPTY, any other folder is a VisitEntry whose
 * url is "folder://" + its title.
 */
object Folders {

    const val FOLDER_SCHEME = "folder://"

    /** A blank name is the root folder. */
    fun fromName(name: String?): UrlItem =
        if (name.isNullOrBlank()) EmptyPair.EMPTY else VisitEntry(FOLDER_SCHEME + name, name)
}
