package delegates

/**
 * What a confirmation dialog reports to: a (Boolean) function told whether it was confirmed, or an
 * action without arguments (kotlin's base of all function types).
 */
typealias FunctionDelegate = Function<*>
