/*
 * Holds one folder's entry for the in-folder list page: preview, name, item count, mark flag and a
 * nullable sort time.
 */
package app.folder

/**
 * 文件夹内列表页的数据类
 */
data class FolderItem(
        // 预览图
        val preViewPosition: String,
        val folderName: String,
        val itemNumber: Int,
        // 标记
        val isMark: Int,
        // 排序时间
        val sortTime: Long?
) {
    override fun toString(): String =
            "DataFolderView(preViewPosition=$preViewPosition, folderName=$folderName, itemNumber=$itemNumber, isMark=$isMark, sortTime=$sortTime)"
}
