package task

/**
 * A source of tasks; app.webview.AbstractTask is its abstract base.
 */
interface TaskSource
