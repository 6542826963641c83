/*
 * Adapts the shared delete dialog to recycle-bin prompts, choosing texts by type: 0 empties the
 * bin, 1 deletes the selected items permanently, and 2 reports files moved to the bin with
 * view-now and later buttons.
 */
package dialog

import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDeleteDialog
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import com.almevio.framework.databinding.DialogDeleteLayoutBinding

class RecycleBinOption(
    activity: FragmentActivity,
    private val type: Int
) : BaseDeleteDialog(activity) {

    // The base dialog reads the texts while it is built, before [type] is set; they are read again
    // here.
    init {
        // isChecked returns false for every type, so these texts are always rebound onto the
        // dialog's layout.
        if (!isChecked()) DialogDeleteLayoutBinding.bind(contentView).apply {
            textYes.text = getDeleteText()
            textNo.text = getCancelText()
            textRemind.text = getDeleteSelectedText()
        }
    }

    /**
     * Type 1 and any unmatched value fall back to the base dialog's texts.
     */
    override fun getDeleteText(): String = when (type) {
        0 -> ViewHelper.getString(R.string.Empty)
        2 -> activity.getString(R.string.view_now)
        else -> super.getDeleteText()
    }

    override fun getCancelText(): String = when (type) {
        0 -> ViewHelper.getString(R.string.cancel)
        2 -> activity.getString(R.string.later)
        else -> super.getCancelText()
    }

    override fun isChecked(): Boolean {
        return when (type) {
            0 -> false
            1 -> false
            else -> false
        }
    }

    /**
     * Any type other than 0 or 1, including 2, shows the moved-to-recycle-bin message.
     */
    override fun getDeleteSelectedText(): String = when (type) {
        0 -> ViewHelper.getString(R.string.Empty_all_files_in_the_Recycle_Bin)
        1 -> ViewHelper.getString(R.string.Delete_the_selected_items_permanently)
        else -> activity.getString(R.string.files_moved_recycle_bin)
    }
}
