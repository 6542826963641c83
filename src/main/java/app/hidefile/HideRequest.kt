/*
 * A request read by processFile; the one-argument constructor means a plain file in header-only
 * mode.
 */
package app.hidefile

import com.almevio.framework.hidefile.HideOrUnHide

data class HideRequest(
    val hideOrShow: HideOrUnHide,
    val fileType: String,
    val enhanced: Boolean,
) {
    constructor(hideOrShow: HideOrUnHide) : this(hideOrShow, "file", false)

    override fun toString(): String =
        "HIdeFileParameter(hideOrShow=$hideOrShow, fileType=$fileType, Enhanced=$enhanced)"
}
