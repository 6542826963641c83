/*
 * Abstract pair of string accessors that subclasses such as UrlItem implement.
 */
package browser;

abstract public class HistoryItem {

    public abstract String getFirst();
    public abstract String getSecond();
}
