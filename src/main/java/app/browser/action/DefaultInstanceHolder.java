/*
 * Supplies one shared AdClickTracker subclass instance through the static INSTANCE field.
 */
package app.browser.action;

import firestore.model.AdClickTracker;

public final class DefaultInstanceHolder
        extends AdClickTracker {

    public static final DefaultInstanceHolder
            INSTANCE = new DefaultInstanceHolder();
}
