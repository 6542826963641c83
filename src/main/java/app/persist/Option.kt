package app.persist

/**
 * A value that may be absent; [SomeOption] is the case that holds one.
 */
abstract class Option
