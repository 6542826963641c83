package app.rename

import android.view.View
import app.folder.dialog.FolderDialog
import com.almevio.framework.databinding.DialogRenameLayoutBinding

// kind 0 only closes the dialog, any other kind passes the entered name on first
class RenameClickListener(private val owner: FolderDialog, private val kind: Int) :
    (View) -> Unit {
        override fun invoke(view: View) {
            when (kind) {
                0 -> {
                    owner.dismiss()
                }
                else -> {
                    // The entered name goes to the callback only if one is set; the dialog is
                    // dismissed either way.
                    (owner.progressBarLazy as ((String?) -> Unit)?)?.invoke(((owner.binding as DialogRenameLayoutBinding).editRename).text.toString())
                    owner.dismiss()
                }
            }
        }
    }
