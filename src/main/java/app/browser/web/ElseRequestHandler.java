package app.browser.web;

import app.accessor.NativeProvider;
import app.database.DatabaseScheduler;

/**
 * Adds no behaviour of its own; everything comes from BaseRequestHandler with the two schedulers
 * passed unchanged.
 */
public final class ElseRequestHandler extends BaseRequestHandler {

    public ElseRequestHandler(
            NativeProvider nativeProvider, DatabaseScheduler databaseScheduler,
            DatabaseScheduler backgroundWebViewScheduler) {
        super(nativeProvider, databaseScheduler, backgroundWebViewScheduler);
    }
}
