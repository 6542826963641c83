/*
 * Base evaluator holding one inner evaluator that subclasses assign and apply.
 */
package jsoup.selector;

import org.jsoup.select.Evaluator;

public abstract class UnaryEvaluator extends Evaluator {

    public Evaluator evaluator;
}
