package filetype

/**
 * The fileType the hidden and recycle-bin tables store for a media type code: 1 is "video", 2 is
 * "photo"; any other code has none.
 */
fun Int.toFileType(): String? = when (this) {
    1 -> "video"
    2 -> "photo"
    else -> null
}
