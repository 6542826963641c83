/*
 * AtomicReference subclass that carries an extra, non-atomic payload field beside its value.
 */
package app.holder2;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder extends AtomicReference {
    private static final long serialVersionUID = 2404266111789071508L;

    public Object payload;
}
