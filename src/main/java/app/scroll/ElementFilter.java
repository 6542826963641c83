package app.scroll;

import java.util.Map;

import com.google.common.base.Predicate;

/**
 * Predicate whose test depends on kind: 0 accepts non-null keys, 1 accepts entries with non-null
 * keys, any other value accepts interface classes.
 */
public final class ElementFilter implements Predicate {
    public final int kind;

    public ElementFilter(int k) {
        this.kind = k;
    }

    @Override
    public final boolean apply(Object input) {
        switch (this.kind) {
            case 0: return (String) input != null; // Filter out null keys
            case 1: return ((Map.Entry<?, ?>) input).getKey() != null; // Filter out null keys in entrySet
            default: return ((Class<?>) input).isInterface(); // Default: filter interface classes
        }
    }
}
