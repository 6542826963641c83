package app.click

import android.view.View
import app.adapter.BaseListAdapter
import app.adapter.ItemClickListener
import app.folder.dialog.FolderDialog
import folders.FolderItemInfo

/**
 * The pickers' folder chooser row click, the folder-dialog branch (type 5) of the merged
 * DelayedActionRunnable: hands the tapped folder's name to the dialog's callback and closes it.
 */
class FolderPickClickListener(private val dialog: FolderDialog) : ItemClickListener {
  override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
    val selection = adapter.getItemOrNull(position) as FolderItemInfo?
    if (selection != null) {
      @Suppress("UNCHECKED_CAST")
      val callback = dialog.progressBarLazy as Function1<Any?, Unit>?
      callback?.invoke(selection.title)
    }
    // Dismisses even when the item is null. Type 11 of the merged class dismisses only after a
    // callback.
    dialog.dismiss()
  }
}
