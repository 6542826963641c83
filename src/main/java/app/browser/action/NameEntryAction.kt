package app.browser.action

/**
 * A name entered in the browser's input dialog, kind 7 of the merged ClickAction: hands
 * [payload], the folder's old title, and the name to [target], the rename callback, when the name
 * is not blank.
 */
class NameEntryAction(
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val name = value as String
        val host = target as (String, String) -> Unit
        val folder = payload as String
        // A blank or whitespace-only name is dropped, so the rename or edit callback never
        // receives it.
        if (name.isNotBlank()) {
            host.invoke(folder, name)
        }
    }
}
