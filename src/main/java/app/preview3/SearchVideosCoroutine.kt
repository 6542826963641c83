/*
 * Returns HideVideoDao.getFolderSummary for the given keyword, unchanged.
 */
package app.preview3

import app.recyclebin2.HideVideoDao

class SearchVideosCoroutine(val keyword: String) {
    suspend fun run() =
        HideVideoDao.getFolderSummary(keyword)
}
