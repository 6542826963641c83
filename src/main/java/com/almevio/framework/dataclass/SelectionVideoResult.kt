/*
 * Describes one selected media item. Only uri may be null.
 */
package com.almevio.framework.dataclass

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class SelectionVideoResult(
    val uri: Uri?,
    val name: String,
    val paths: String,
    val fileType: String,
    val time: Long,
    val fileSize: Long,
    val videoTime: Long,
    val folderName: String
)
