/*
 * Pairs a scheme with a host; data class equality compares both.
 */
package app.icon

data class ValidUri(
    val scheme: String,
    val host: String
) {
}
