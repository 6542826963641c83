/*
 * Turns a Boolean result into a call to the fragment's onProcessConfirm, passing the success flag
 * along with the process type from the source key.
 */
package com.me.mod_hidevideo.ui.base.file_list

import app.process.DataFileProcessKey

class BooleanResultCallback(
    private val source: DataFileProcessKey,
    private val fragment: BaseHideFragment<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        when (kind) {
            0 -> fragment.onProcessConfirm(success, source.processType)
            else -> fragment.onProcessConfirm(success, source.processType)
        }
    }
}
