/*
 * Selector evaluator that matches an element when some element below it satisfies the inner
 * evaluator; it prints as :has(inner). A single finder object is reused by every check and reset
 * before each child subtree is traversed.
 */
package jsoup.selector;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;

public final class HasDescendant extends UnaryEvaluator {

    public final org.jsoup.select.if__2 finder;

    public HasDescendant(Evaluator evaluator) {
        this.evaluator = evaluator;
        this.finder = new org.jsoup.select.if__2(evaluator);
    }

    @Override
    public boolean matches(Element root, Element element) {
        // Only element children are searched; other nodes are skipped, and an element with no
        // children returns false.
        for (int i = 0; i < element.childNodeSize(); ++i) {
            Node node = element.childNode(i);
            if (node instanceof Element) {
                org.jsoup.select.if__2 finder = this.finder;
                finder.if__3 = element;
                // The finder is shared across calls, so for__3 is cleared first; a value left over
                // from an earlier child or call would count as a match.
                finder.for__3 = null;
                NodeTraversor.filter(finder, (Element) node);
                if (finder.for__3 != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format(":has(%s)", new Object[]{this.evaluator});
    }
}
