/*
 * Holds one folder entry for the preview list: its video count, a selection flag, the id and uri
 * of its first video, and the folder name. equals and hashCode both cover all five fields, so
 * equal entries hash alike.
 */
package app.preview3

import android.net.Uri

class FolderInfo(
    val number: Int,
    val isClick: Int,
    val folderId: Long,
    val preview: Uri?,
    val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderInfo) {
            return false
        }
        // The preview comparison uses equals, so a null preview matches only another null.
        if (preview != other.preview) {
            return false
        }
        if (folderId != other.folderId) {
            return false
        }
        if (number != other.number) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return isClick == other.isClick
    }

    override fun hashCode(): Int {
        // A null preview contributes 0, and each later field multiplies the running value by 31
        // before being added.
        var result = preview?.hashCode() ?: 0
        result = 31 * result + folderId.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isClick.hashCode()
        return result
    }


    override fun toString(): String {
        return "FolderInfo(preview=" + preview + ", id=" + folderId + ", number=" + number + ", type=" + type + ", isClick=" + isClick + ')'
    }
}
