/*
 * Abstract base implementing TaskSource without adding members of its own.
 */
package app.webview;

import task.TaskSource;

public abstract class AbstractTask implements TaskSource {
}
