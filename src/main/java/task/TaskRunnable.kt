package task

/**
 * A unit of work run in place by whoever holds it.
 */
interface TaskRunnable : Runnable
