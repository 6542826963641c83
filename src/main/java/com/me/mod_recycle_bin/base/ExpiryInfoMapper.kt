/*
 * Turns a stored recycle-bin record into the DataRecycleBin the list displays by copying its
 * fields and adding the number of days left before the item expires.
 */
package com.me.mod_recycle_bin.base

import app.recycle.DataRecycleBin
import com.me.lib_room.entity.RecycleBinInfo
import java.time.Duration
import java.time.Instant

class ExpiryInfoMapper(private val viewModel: BaseRecycleViewModel) {
    operator fun invoke(info: RecycleBinInfo): DataRecycleBin {
        // With auto-clean on, the mark flag is cleared on the source record itself before copying,
        // so the result's isMark is also 0.
        if (viewModel.isAutoClean()) {
            info.isMark = 0
        }
        return DataRecycleBin().apply {
            recordId = info.recordId
            oldName = info.oldName
            oldPositionPath = info.oldPositionPath
            oldPositionUri = info.oldPositionUri
            nowPosition = info.nowPosition
            fileType = info.fileType
            time = info.time
            previewPosition = info.previewPosition
            enhanced = info.enhanced
            folderName = info.folderName
            fileSize = info.fileSize
            videoTime = info.videoTime
            isMark = info.isMark
            // Days left out of 15, counted from the item's time
            displayTime = info.time?.let {
                // toDays truncates, so an item 3.5 days old gives 12, an item 16 days old gives
                // -1, and a null time gives 0.
                val days = Duration.between(Instant.ofEpochMilli(it), Instant.now()).toDays()
                (15 - days)
            } ?: 0L
        }
    }
}
