/*
 * Holds a list of selected video results as one kept value.
 */
package com.almevio.framework.dataclass

import androidx.annotation.Keep

@Keep
data class SelectHideFileData(
    val data: List<SelectionVideoResult>
)
