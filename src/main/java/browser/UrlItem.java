/*
 * Stores the two strings given at construction in final fields and returns them unchanged from the
 * HistoryItem accessors.
 */
package browser;

public abstract class UrlItem extends BookmarkItem {

    public final String first;
    public final String second;

    public UrlItem(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String getFirst() {
        return first;
    }

    @Override
    public String getSecond() {
        return second;
    }
}
