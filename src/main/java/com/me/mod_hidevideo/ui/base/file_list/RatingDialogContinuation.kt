/*
 * When rating is requested, waits half a second and then reads a close counter and a stored time
 * from app settings before showing the rating dialog.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.analytics.AppSettings
import com.almevio.framework.dialog.rating.RatingDialog
import kotlinx.coroutines.delay

suspend fun ratingDialogContinuation( isRating: Boolean,  fragment: BaseHideFragment<*>) {

    if (!isRating) return
    delay(500)
    val closeNumber =
        AppSettings.store.decodeInt("closeNumberKey")

    val time = AppSettings.store.decodeLong("ratingTimeKey", 0L)
    if (closeNumber == 0 || closeNumber == 1) {
        // The dialog appears whenever the current time is at or past the stored time, which always
        // holds for the default of 0.
        if (System.currentTimeMillis() - time >= 0)
            RatingDialog.Builder(fragment.requireActivity()).create()?.show()
    } else {
        if (System.currentTimeMillis() - time >= 0)
            RatingDialog.Builder(fragment.requireActivity()).create()?.show()
    }
}
