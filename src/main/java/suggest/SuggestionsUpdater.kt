/*
 * Consumer that feeds lists into a SuggestionsAdapter: kind 0 shows them, and any other kind only
 * stores them as pending.
 */
package suggest

import io.reactivex.rxjava3.functions.Consumer

class SuggestionsUpdater : Consumer<Any> {
    val kind: Int
    val owner: SuggestionsAdapter

    constructor(owner: SuggestionsAdapter, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                var items = t as List<*>?
                if (items === null)
                    owner.notifyDataSetChanged()
                else if (items != owner.suggestions) {
                    owner.suggestions = items
                    owner.notifyDataSetChanged()
                }
            }

            else -> {
                owner.pendingSuggestions = t as List<Any>
            }
        }
    }
}
