/*
 * Handles events from an in-folder screen, and mainAction fixes what each event's argument means.
 * Action 0 switches between two fragments, 1 may show a completion dialog, and any other value
 * opens a progress dialog for a file batch. The argument is cast without checks, so its type must
 * match mainAction.
 */
package app.infolder

import androidx.lifecycle.lifecycleScope
import app.analytics.AppSettings
import app.process.DataFileProcessKey
import app.process.FileProcessingDialog
import app.process.ProcessFileOkDialog
import com.me.mod_hidevideo.ui.base.infolder_activity.BaseInFolderActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InFolderCallback(val activity: BaseInFolderActivity<*>, val mainAction : Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mainAction)
        {
            0->{
                // Page 1 shows the folder's list (folderFragment), page 2 the preview pages
                // (hiddenFragment); null or other values change nothing.
                val tab = p1 as Int?
                when (tab) {
                    1 -> {
                        // The hide and the show run in one transaction; a null fragment is
                        // skipped, so the other one still changes.
                        activity.supportFragmentManager.beginTransaction().let {
                            activity.hiddenFragment?.let { frag -> it.hide(frag) }
                            activity.folderFragment?.let { frag -> it.show(frag) }
                            it.commit()
                        }

                    }
                    2 -> {
                        activity.supportFragmentManager.beginTransaction().let {
                            activity.folderFragment?.let { frag -> it.hide(frag) }
                            activity.hiddenFragment?.let { frag -> it.show(frag) }
                            it.commit()
                        }

                    }
                }
            }
            1->{
                val addAll = p1 as Boolean
                // The stored flag defaults to true, so the dialog keeps appearing until that key
                // is saved as false.
                if (addAll && AppSettings.store.decodeBool("processDialogKey/dialog", true)) {
                    // lifecycleScope cancels the delayed show if the activity is destroyed within
                    // the 500 ms.
                    activity.lifecycleScope.launch {
                        delay(500L)
                        ProcessFileOkDialog(activity).build()?.show()
                    }
                }
            }
            else ->{
                val item = p1 as DataFileProcessKey
                if(item.allNumber > 0) {
                    // Nothing appears for an empty batch; when the dialog is dismissed, its result
                    // is written into the view model's fileList.
                    FileProcessingDialog(activity,item.processType,item.allNumber).apply { onDismiss = { done -> this@InFolderCallback.activity.viewModel.fileList.value = done } }.show()
                }
            }
        }
    }
}
