package app.callbacks

import android.content.DialogInterface

/**
 * Runs the action of a dialog button; kind 0 is the positive button,
 * any other kind the negative one.
 */
class DialogClickListener(
    val owner: SavedTabState,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Both branches run owner.action, and the button index which is not read.
        when (kind) {
            0 -> owner.action.invoke()
            else -> owner.action.invoke()
        }
    }
}
