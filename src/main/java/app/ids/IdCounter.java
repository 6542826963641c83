/*
 * Exposes one shared static AtomicInteger counter, created when the class initialises and starting
 * at zero.
 */
package app.ids;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounter {
    public static final AtomicInteger counter;

    static {
        new ArrayList<>();
        counter = new AtomicInteger();
    }
}
