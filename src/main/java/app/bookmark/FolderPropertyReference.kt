/*
 * Reflective property reference that returns a BookmarkEntry's folder; get casts its receiver, so
 * any other type throws ClassCastException.
 */
package app.bookmark

import browser.BookmarkEntry
import kotlin.jvm.internal.PropertyReference1Impl

object FolderPropertyReference : PropertyReference1Impl(
    BookmarkEntry::class.java,
    "folder",
    "getFolder()Lcom/me/browser/database/Bookmark\$Folder;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as BookmarkEntry).folder
}
