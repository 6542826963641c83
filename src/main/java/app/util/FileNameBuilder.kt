package app.util

/**
 * File names made of a base name and a suffix.
 */
object FileNameBuilder {
    /** [name] followed by [suffix], e.g. "db" and ".lck" give "db.lck". */
    fun buildFileName(name: String, suffix: String): String = name + suffix
}
