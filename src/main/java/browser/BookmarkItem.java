/*
 * Abstract layer between HistoryItem and UrlItem that adds no members.
 */
package browser;

abstract public class BookmarkItem extends HistoryItem {
}
