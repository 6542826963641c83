package ui.action

import android.view.View
import app.browser.action.LambdaAction
import com.almevio.framework.base.BaseDialog
import app.dialogs.ConfirmDialog

class ViewClickHandler(private val owner: ConfirmDialog, private val branch: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        // Branch 0 confirms and then runs the listener if one is set. Any other branch closes the
        // dialog.
        if (branch == 0) {
            owner.confirm()
            (owner.listener as LambdaAction<*>?)?.invoke()
        } else {
            (owner as BaseDialog).confirm()
        }
    }
}
