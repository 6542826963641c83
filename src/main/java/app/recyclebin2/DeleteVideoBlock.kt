/*
 * Moves one hidden video into the recycle bin. It copies the video's row into a new recycle-bin
 * record and removes the source row only after that insert succeeds.
 */
package app.recyclebin2

import com.me.lib_room.entity.RecycleBinInfo

class DeleteVideoBlock(
    private val videoId: Long,
) {
    /**
     * 删除单条视频（移入回收站）。
     *
     * - 基于 videoId 查出隐藏视频，写入回收站后再删除源数据。
     * - 返回 `-1`：未找到目标或回收站插入失败；否则返回源数据删除的结果。
     */
    suspend operator fun invoke(): Int {
        val video = HideVideoDao.findById(videoId) ?: return -1
        // Used as fileTime, so the bin record holds the moment of deletion rather than any time
        // taken from the video row.
        val now = System.currentTimeMillis()

        val inserted = RecycleBinRepository.insert(
            RecycleBinInfo(
                id = 0L,
                folderName = video.folderName,
                oldPositionPath = video.oldPositionPath,
                oldPositionUri = video.oldPositionUri,
                nowPosition = video.nowPosition,
                fileType = video.fileType,
                fileTime = now,
                previewPosition = video.previewPosition,
                enhanced = video.enhanced,
                oldFolderName = video.oldFolderName,
                fileSize = video.fileSize,
                videoTime = video.videoTime,
                status = 0
            )
        )

        // Deleting only after a successful insert means a failed insert leaves the hidden video in
        // place instead of losing it.
        return if (inserted) {
            HideVideoDao.deleteById(videoId)
        } else {
            -1
        }
    }
}
