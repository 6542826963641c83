/*
 * Inserts all given hidden-video rows in one DAO call and returns its result.
 */
package app.recyclebin2

import com.me.lib_room.entity.HideVideoInfo

class InsertVideosBlock(
    private val items: List<HideVideoInfo>,
) {
    suspend operator fun invoke() =
        HideVideoDao.insertHideVideos(items)
}
