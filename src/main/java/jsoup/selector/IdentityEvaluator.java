/*
 * Evaluator that matches only the root element itself, compared by reference.
 */
package jsoup.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class IdentityEvaluator extends Evaluator {

    @Override
    public boolean matches(Element root, Element element) {
        return root == element;
    }

}
