package folders

/**
 * One hidden folder offered as the picker's target: its newest time, name, file count, mark (1 the
 * chosen target, -1 the others) and preview path.
 */
data class FolderItemInfo(
    val time: Long,
    val title: String,
    val count: Int,
    val isClick: Int,
    val preview: String
)
