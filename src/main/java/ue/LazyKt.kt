package ue

/** A lazy value made by an initializer whose result the caller knows the type of. */
@Suppress("UNCHECKED_CAST")
fun <T> lazyHolder(initializer: () -> Any?): Lazy<T> = lazy { initializer() as T }
