/*
 * Adapts the delete dialog to the notepad. Mode 1 asks to delete the selected items, mode 2 asks
 * to exit without saving, and any other mode keeps the base texts. The base init calls the
 * overridden getters before this class's fields are set. To work around that, each constructor
 * stores the mode in a thread-local through handOverMode before calling super, the getters read it
 * during init, and the constructor clears it afterwards.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import com.me.mod_notepad.edit.EditNotepadActivity
import com.almevio.framework.R

//🌟写字板
class NotepadDeleteDialog : BaseDeleteDialog {
    constructor(activity: FragmentActivity, mode: Int) : super(handOverMode(activity, mode)) {
        this.mode = mode
        // Once the pending value is cleared, isChecked returns this field, which is true for every
        // mode except 1.
        checked = mode != 1
        // Clearing makes later getter calls fall back to the mode field instead of a pending
        // value.
        pendingMode.remove()
    }

    /**
     * The editor variant always uses mode 2, the exit confirmation.
     */
    constructor(activity: EditNotepadActivity) : super(handOverMode(activity, 2)) {
        mode = 2
        checked = false
        pendingMode.remove()
    }

    private val mode: Int
    private val checked: Boolean

    // The base constructor already calls the getters below, before mode is assigned
    private fun currentMode(): Int = pendingMode.get() ?: mode

    override fun getDeleteText(): String {
        return when (currentMode()) {
            2 -> {
                activity.getString(R.string.exit)
            }

            else -> super.getDeleteText()
        }
    }

    override fun getDeleteSelectedText(): String {
        return when (currentMode()) {
            1 -> {
                activity.getString(R.string.Delete_the_selected_items)
            }

            2 -> {
                activity.getString(R.string.Content_not_saved_confirm_to_exit)
            }

            else -> super.getDeleteSelectedText()
        }
    }

    override fun isChecked(): Boolean {
        // During base init checked is unassigned; derive it from the pending mode instead
        val pending = pendingMode.get() ?: return checked
        // For example, pending 2 yields false, so the exit texts are written. Pending 0 yields
        // true, so the layout's own texts remain.
        return pending != 1 && pending != 2
    }

    override fun getIconRes(): Int {
        return when (currentMode()) {
            1 -> R.drawable.ic_dialog_delete_notepag
            2 -> R.drawable.ic_dialog_delete_notepag
            else -> super.getIconRes()
        }
    }

    companion object {
        /**
         * Being thread-local, a mode stored during one construction is not seen by constructions
         * running on other threads.
         */
        private val pendingMode = ThreadLocal<Int?>()

        private fun <T : FragmentActivity> handOverMode(activity: T, mode: Int): T {
            pendingMode.set(mode)
            return activity
        }
    }
}
