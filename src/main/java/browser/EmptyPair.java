/*
 * Concrete UrlItem; EMPTY is one shared instance built from two empty strings.
 */
package browser;

public final class EmptyPair extends UrlItem {

    public static final EmptyPair EMPTY =
            new EmptyPair("", "");

    public EmptyPair(String first, String second) {
        super(first, second);
    }
}
