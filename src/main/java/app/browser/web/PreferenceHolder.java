/*
 * Wraps one ExitAction in a final public field set once at construction.
 */
package app.browser.web;

import app.exit.ExitAction;

public final class PreferenceHolder {

    public final ExitAction preference;

    public PreferenceHolder(ExitAction exitAction) {
        this.preference = exitAction;
    }
}
