package process

/** The current process name, once resolved. */
object ProcessNameHolder {
    var processName: String? = null
}
