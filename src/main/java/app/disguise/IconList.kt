package app.disguise

/** Single launcher-icon entry in the disguise picker list. */
data class IconList(
    val location: Int,
    val iconType: Int,
    val iconResId: Int,
    val name: String,
    var isSelection: Boolean,
)
