package app.disguise

/**
 * Matches items by iconType, not location; used to remove the chosen icon from the list.
 */
internal class IconIdPredicate(private val iconId: Int) : (ItemFlag) -> Boolean {
    override fun invoke(it: ItemFlag) = it.iconType == iconId
}
