package delegates

/** What a confirmation dialog reports its answer to: true confirmed, false declined. */
typealias FunctionDelegate = (Boolean) -> Any?
