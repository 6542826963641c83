package app.coroutine

/** Base of a channel operation's non-value outcomes, such as [ClosedCause]. */
open class Outcome
