/*
 * Builds one of four folder dialogs, chosen by constructor and argument: a rename dialog, an
 * add-folder dialog with a name field, a full-screen move-progress dialog and a bottom sheet
 * listing folders. The untyped binding field holds the inflated layout binding for the first three
 * and the FolderAdapter for the list sheet, so every reader must cast to match the constructor
 * that ran. progressBarLazy holds a Lazy<ProgressBar> in the move dialog, while
 * FolderDialogClickListener reads it as a name callback in the add-folder dialog.
 */
package app.folder.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.action.LambdaAction
import com.almevio.framework.base.BaseDialog
import com.almevio.framework.base.DialogPosition
import app.folder.adapter.FolderAdapter
import app.click.FolderPickClickListener
import app.movefolder.ObserveFoldersLambda
import app.rename.RenameClickListener
import com.me.mod_notepad.preview.ViewHelper
import outline.RoundedOutlineProvider
import com.bumptech.glide.dp2px
import com.me.mod_fileselection.databinding.DialogSelectionFolderNameLayoutBinding
import com.me.mod_hidevideo.databinding.DialogAddFolderLayoutBinding
import com.me.mod_notepad.preview.multipleClick
import com.me.mod_notepad.preview.setSafeOnClickListener
import com.almevio.framework.databinding.DialogLottieMoveAnimalLayoutBinding
import com.almevio.framework.databinding.DialogRenameLayoutBinding
import folders.FolderItemInfo
import kotlinx.coroutines.launch
import java.util.ArrayList

class FolderDialog : BaseDialog {
    val binding: Any?
    // Lazy progress bar in the move dialog; (String?) -> Unit name callback in the add-folder dialog
    var progressBarLazy: Any? = null

    /**
     * Index 3 selects the rename layout and any other index selects the add-folder layout; the
     * type argument is not read.
     */
    constructor(context: FragmentActivity, index: Int, type: Boolean) : super(context) {
        if (index == 3) {
            val binding = DialogRenameLayoutBinding.inflate(LayoutInflater.from(context))
            this.binding = binding
            setRootView(binding.root)
            // Width -1 and height -2 follow the Android layout-params values for match-parent and
            // wrap-content.
            width = -1
            height = -2
            position = DialogPosition.CENTER
            gravity = Gravity.CENTER
            ViewHelper.setCornerRadius(10.0f.dp2px, binding.root)
            ViewHelper.setCornerRadius(6.0f.dp2px, binding.renameDialogRetuen)
            ViewHelper.setCornerRadius(6.0f.dp2px, binding.renameDialogOk)
            ViewHelper.setCornerRadius(5.0f.dp2px, binding.editRename)
            // Both buttons share RenameClickListener and are told apart by 0 for
            // renameDialogRetuen and 1 for renameDialogOk.
            binding.renameDialogRetuen.multipleClick(RenameClickListener(this,0))
            binding.renameDialogOk.multipleClick(RenameClickListener(this,1))
        } else {
            val binding: DialogAddFolderLayoutBinding? =
                DialogAddFolderLayoutBinding.inflate(LayoutInflater.from(getContext()))
            this.binding = binding
            binding?.root?.let { setRootView(it) }
            width = -1
            height = -2

            position = DialogPosition.CENTER
            gravity = Gravity.CENTER
            // Each access casts binding back to DialogAddFolderLayoutBinding because the field is
            // declared as Any?.
            ViewHelper.setCornerRadius(10.0f.dp2px, (this.binding as DialogAddFolderLayoutBinding?)?.root)
            ViewHelper.setCornerRadius(3.0f.dp2px, (this.binding as DialogAddFolderLayoutBinding?)?.textInputEditText)
            ViewHelper.setCornerRadius(8.0f.dp2px, (this.binding as DialogAddFolderLayoutBinding?)?.ok)
            ViewHelper.setCornerRadius(8.0f.dp2px, (this.binding as DialogAddFolderLayoutBinding?)?.back)

            (this.binding as DialogAddFolderLayoutBinding?)?.ok?.setSafeOnClickListener(200L,
                FolderDialogClickListener(this,0))
            (this.binding as DialogAddFolderLayoutBinding?)?.back?.setSafeOnClickListener(200L,
                FolderDialogClickListener(this,1))
        }
    }


    /**
     * The text shows fileCount and the bar's max is set to it, so progress is counted in files:
     * with 12 files the bar is full at 12.
     */
    constructor(context: FragmentActivity, fileCount: Int) : super(context) {
        binding =
            DialogLottieMoveAnimalLayoutBinding.inflate(LayoutInflater.from(context))
        // This assignment must come before getProgressBar at the max setup below, or the cast in
        // getProgressBar meets null; the bar is only resolved on first access.
        progressBarLazy = lazy<ProgressBar>(LambdaAction(this, 16))

        setRootView((binding as DialogLottieMoveAnimalLayoutBinding).root)
        position = DialogPosition.FULL_SCREEN
        width = -1
        height = -1
        setWindowGravity(Gravity.CENTER)
        // With both cancel paths off, the dialog stays until code dismisses it.
        isCancelable = false
        canceledOnTouchOutside = false
        (binding as DialogLottieMoveAnimalLayoutBinding).textAll.text = fileCount.toString()
        getProgressBar().max = fileCount
        // The observer runs in the host's lifecycleScope, so its lifetime follows the host rather
        // than the dialog.
        getContext().lifecycleScope.launch { ObserveFoldersLambda(this@FolderDialog).observe() }
    }
    constructor(context: FragmentActivity, folderInfo: List<FolderItemInfo>) : super(context) {
        var _binding= DialogSelectionFolderNameLayoutBinding.inflate(LayoutInflater.from(context))
        setRootView(_binding.root)
        position = DialogPosition.BOTTOM
        width = -1
        height = -2

        val root: View = _binding.root
        // The else branch runs only if the dp-to-px conversion gives zero or less; otherwise the
        // root is clipped to a rounded outline.
        val cornerRadius = 40.0f.dp2px
        if (cornerRadius > 0) {
            root.outlineProvider = RoundedOutlineProvider(cornerRadius, 2)
            root.clipToOutline = true
        } else {
            root.clipToOutline = false
        }
        gravity = Gravity.BOTTOM

        val rcSelectionFolder=_binding.rcSelectionFolder;

        // Here binding holds the adapter, not a view binding; the inflated _binding is only kept
        // through its views.
        binding=FolderAdapter(FolderAdapter.DIFF_CALLBACK)
        val linear = LinearLayoutManager(_binding.root.context)

        rcSelectionFolder.adapter=binding as FolderAdapter

        // The list is submitted and the click listener attached after the adapter and layout
        // manager are wired to the RecyclerView.
        rcSelectionFolder.layoutManager =linear
        (binding as FolderAdapter?)?.submit(folderInfo)
        (binding as FolderAdapter?)?.onItemClickListener = FolderPickClickListener(this)
    }

    /**
     * Valid only for a dialog built by the fileCount constructor; in the others progressBarLazy is
     * not a Lazy and the cast throws.
     */
    fun getProgressBar():ProgressBar{
        return (progressBarLazy as Lazy<*>).value as ProgressBar
    }
}
