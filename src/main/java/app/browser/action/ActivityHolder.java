/*
 * Wraps a BrowserActivity in an ActivityHook, so the activity can be passed wherever that hook
 * type is expected.
 */
package app.browser.action;

import com.me.browser.browser.BrowserActivity;

import hooks.ActivityHook;

public final class ActivityHolder
        implements ActivityHook {

    public final BrowserActivity activity;

    public ActivityHolder(BrowserActivity activity) {
        this.activity = activity;
    }
}
