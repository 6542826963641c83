/*
 * Adapts a shared string list to a one-argument function: each call appends its argument,
 * duplicates included.
 */
package app.files

class ListAppender : Function1<String, Unit> {

    val items: ArrayList<String>

    constructor(items: ArrayList<String>) {
        this.items = items
    }

    fun add(s: String) {
        items.add(s)
    }

    override fun invoke(p1: String) {
        add(p1)
    }
}
