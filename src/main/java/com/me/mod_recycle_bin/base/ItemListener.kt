/*
 * Routes fragment callbacks: the constructor's `type` picks one branch of `invoke`, which casts
 * the incoming value to what that branch expects and then updates views, posts `tabState` on the
 * activity view model, shows a dialog or starts a coroutine. The binding and both view models are
 * read from the fragment on every access, not cached. Branch 5 opens the option dialog with a new
 * listener of type 4 as its callback, so the dialog's Boolean result comes back through branch 4.
 */
package com.me.mod_recycle_bin.base

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import dialog.RecycleBinOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.process.FileProcessingDialog
import toast.ToastUtil

/**
 * Handles the fragment's callbacks; [type] selects which one this instance serves.
 */
class ItemListener (

    private val fragment: BaseRecycleFragment<*>, private val type: Int

): Function1<Any?, Unit> {

    /*** Obtain FragmentRecycleBinding */
    private val binding
        get() = fragment.viewBinding
    /*** Obtain the activity view model */
    private val AVM
        get() = fragment.acViewModel
    /*** Obtain BaseRecycleViewModel */
    private val FVM
        get() = fragment.faViewModel

    /**
     * Each branch casts `onChange` itself, so a value of another type throws ClassCastException.
     * Branches 1, 2, 7, 8 and 11 use non-null casts and also throw on null, while 4, 9 and the
     * fallback accept null. Every branch yields Unit.
     */
    override fun invoke(onChange: Any?) {

        return when (type) {
            0 -> {
                AVM.tabState.postValue(false)
                Unit
            }
            // Item click outside of selection mode
            1 -> {
                val id = onChange as Long
                val viewModel = FVM
                // The selection flag is read while holding the view model's monitor.
                val selectionMode = synchronized(viewModel) { viewModel.isSelectionMode }
                if (!selectionMode) {
                    val model = FVM
                    // The task is handed to `launchOnAsyncIo`, and `tabState` is posted true right
                    // away without waiting for it to finish.
                    model.launchOnAsyncIo { SingleItemTask(id, model).invoke() }
                    AVM.tabState.postValue(true)
                }
                Unit
            }
            // Item click while selection mode is on
            2 -> {
                val id = onChange as Long
                val viewModel = FVM
                if (viewModel.isSelectionMode) {
                    // Launched in `viewModelScope`, so the action is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch { RestoreOrDeleteItemAction(id, viewModel).run() }
                }
                Unit
            }
            3 -> {
                val viewModel = FVM
                // Runs on the IO dispatcher inside `viewModelScope`.
                viewModel.viewModelScope.launch(Dispatchers.IO) { RecycleBinDeleteCoroutine(viewModel).run() }
                Unit
            }
            // Result of the option dialog opened for the selected items
            4 -> {
                // Both null and false leave the list and `tabState` unchanged.
                if ((onChange as Boolean?) == true) {
                    val viewModel = FVM
                    viewModel.viewModelScope.launch { LoadAndRefreshLambda(viewModel)() }
                    AVM.tabState.postValue(false)
                }
                Unit
            }
            5 -> {
                if (
                    !FVM.itemLoader.isEmpty()
                ) {
                    // Shows the dialog only when the item loader holds something; with an empty
                    // loader a short toast asks the user to select files.
                    RecycleBinOption(fragment.requireActivity(), 1)
                        .apply { callback = { ItemListener(fragment, 4)(it) } }
                        .show()
                } else ToastUtil.showShort(ViewHelper.getString(R.string.Select_Files_To_Delete))
                Unit
            }
            // Number of selected items changed
            6 -> {
                val v = (onChange as List<*>)
                // When the fragment is hidden the count label is not written, and the null-safe
                // chain skips it if the binding is already gone.
                if ( fragment.isVisible )
                    binding?.includeSelection?.selectionNumberText?.text =
                        v.size.toString()
                Unit
            }
            7 -> {
                val num = onChange as Int
                // A count of zero or less shows nothing. This branch passes 2 as the dialog's
                // second argument, and branch 11 passes 0.
                if (num > 0) FileProcessingDialog(fragment.requireActivity(), 2, num).show()
                Unit
            }
            // "Select all" state changed
            8 -> {
                val allSelected = onChange as Boolean
                if (fragment.isVisible) {
                    // false shows the select-all text, true shows deselect-all.
                    when (allSelected) {
                        false -> binding?.includeSelection?.selectionAll?.text =
                            ViewHelper.getString(R.string.selected_al)
                        true -> binding?.includeSelection?.selectionAll?.text =
                            ViewHelper.getString(R.string.Deselect_All)
                    }
                }
                Unit
            }
            9 -> BaseRecycleFragment.onToggleChanged(fragment, onChange as Boolean?)
            10 -> {
                val viewModel = FVM
                viewModel.viewModelScope.launch { RecycleBinRefreshCoroutine(viewModel).run() }
                AVM.tabState.postValue(false)
                Unit
            }
            11 -> {
                val num = onChange as Int
                if (num > 0) FileProcessingDialog(fragment.requireActivity(), 0, num).show()
                Unit
            }
            else -> {
                // Any `type` not handled above lands here, including negative values. Data is
                // reloaded only when the value is true and the fragment is visible.
                val b = onChange as Boolean?
                if (fragment.isVisible && b == true) {
                    // Uses the fragment's `lifecycleScope`, so the load is cancelled along with
                    // the fragment's lifecycle.
                    fragment.lifecycleScope.launch { LoadDataAndShowResult(fragment).loadAndShow() }
                }
                Unit
            }
        }

    }
}
