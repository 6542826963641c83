/*
 * Holds one raw ArrayList, named iterator, created empty with each instance.
 */
package app.collect;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList iterator;

    public ItemHolder() {
        iterator = new ArrayList();
    }

}
