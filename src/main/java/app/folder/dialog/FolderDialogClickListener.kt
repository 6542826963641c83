/*
 * Handles the add-folder dialog's two buttons: clickAction 0 passes the typed name, or null when
 * the field is empty, to the callback stored in progressBarLazy, and any other value only closes
 * the dialog.
 */
package app.folder.dialog

import android.view.View
import com.me.mod_hidevideo.databinding.DialogAddFolderLayoutBinding

class FolderDialogClickListener : (View) -> Unit {
    val owner:FolderDialog;
    val clickAction:Int;

    constructor(owner: FolderDialog,clickAction:Int)  {
        this.owner=owner;
       this.clickAction=clickAction;
    }

    override fun invoke(view: View) {
        if(clickAction==0){
            // Confirm: hand the entered name to the callback, or null when nothing was entered
            if ((owner.binding as DialogAddFolderLayoutBinding?)?.textInputEditText?.text.isNullOrEmpty()) {
                (owner.progressBarLazy as ((String?) -> Unit)?)?.invoke(null)
            } else {
                (owner.progressBarLazy as ((String?) -> Unit)?)?.invoke((owner.binding as DialogAddFolderLayoutBinding?)?.textInputEditText?.text.toString())
            }
            // Dismissal follows the callback, so the callback runs while the dialog is still
            // shown.
            owner.dismiss()
        }else{
            // Back
            owner.dismiss()
        }
    }
}
