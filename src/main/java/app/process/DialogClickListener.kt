/*
 * Click handler for ProcessFileOkDialog. Action 0 only dismisses. Any other action first stores
 * false under processDialogKey/dialog in AppSettings.store and then dismisses.
 */
package app.process

import android.view.View

import app.analytics.AppSettings

class DialogClickListener(
    private val dialog:ProcessFileOkDialog,
    private  val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when(action){
            0 -> {
                dialog.dismissDialog()
            }
            else -> {
                AppSettings.store.encode("processDialogKey/dialog",false)
                dialog.dismissDialog()
            }
        }
    }
}
