/*
 * Matches icon entries whose iconType equals the given id, for use with removeIf.
 */
package app.disguise

internal class IconIdPredicate(private val iconId: Int) : (IconList) -> Boolean {
    override fun invoke(it: IconList) = it.iconType == iconId
}
