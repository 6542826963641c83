package tasks

/**
 * A queue of tasks; app.scroll.HandlerHolder keeps one beside its Handler.
 */
interface TaskQueue
