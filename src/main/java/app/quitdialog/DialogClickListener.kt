package app.quitdialog

import android.view.View
import com.blankj.utilcode.util.ActivityUtils

// actionType 0 only closes the dialog, any other value also leaves to the home screen
class DialogClickListener(val dialog: QuitDialog, val actionType: Int):
    (View) -> Unit {

    /**
     * Both branches dismiss first, so the dialog is closed before the home screen is started.
     */
    override fun invoke(view: View) {
        if (actionType == 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
            ActivityUtils.startHomeActivity()
        }
    }
}
