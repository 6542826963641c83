package logging

/**
 * Where the browser's components report what went wrong.
 */
interface Logger {

    fun log(tag: String, message: String)

    fun log(tag: String, message: String, throwable: Throwable)
}
