/*
 * A final request handler with no behaviour of its own; it only passes its three dependencies to
 * BaseRequestHandler.
 */
package app.browser.web;

import app.accessor.NativeProvider;
import io.reactivex.rxjava3.core.Scheduler;

public final class ElseRequestHandler extends BaseRequestHandler {

    public ElseRequestHandler(
            NativeProvider nativeProvider, Scheduler databaseScheduler,
            Scheduler backgroundWebViewScheduler) {
        super(nativeProvider, databaseScheduler, backgroundWebViewScheduler);
    }
}
