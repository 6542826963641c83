package com.me.mod_recycle_bin.base

import app.recyclebin.ui2.RecycleBinAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.try_
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.me.mod_notepad.preview.clickDebounced
import com.me.mod_notepad.preview.hide
import com.me.mod_notepad.preview.show
import com.me.mod_recycle_bin.databinding.EmptyFileLayoutBinding
import com.me.mod_recycle_bin.databinding.FragmentRecycleBinding
import com.almevio.framework.R
import com.almevio.framework.base.BaseFragment
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider as RoundOutlineProvider
import provider.FragmentLazyProvider
import recyclebin.RecycleBinViewModel

/**
 * Shared base for recycle bin list fragments. Subclasses supply both view models, the binding and
 * the view type.
 */
abstract class BaseRecycleFragment<VB : ViewBinding> : BaseFragment<VB>() {

    var adapter: RecycleBinAdapter? = null

    val emptyContentLayout: EmptyFileLayoutBinding by lazy {
        FragmentLazyProvider(this, 5)() as EmptyFileLayoutBinding
    }
    private val groupVisibleListener = RecycleFragmentAnimationListener(this)
    abstract fun getFaViewModel(): BaseRecycleViewModel
    abstract fun getAcViewModel(): RecycleBinViewModel
    override fun initData() {
        lifecycleScope.launch { ValidationClickHandler(this@BaseRecycleFragment)() }
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        val diffCallback = RecycleBinAdapter.DIFF_CALLBACK
        // The adapter exists before the RecyclerView takes it. Its viewMode comes from getType(),
        // and it is laid out as a two-column grid.
        adapter = RecycleBinAdapter(diffCallback)
        adapter?.viewMode = getType()
        adapter?.clickListener = ItemListener(this, 1)

        adapter?.longClickListener = ItemListener(this, 2)
        // With a null binding, view setup is skipped without error.
        getViewBinding()?.rvMediaList?.apply {
            adapter = this@BaseRecycleFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        getViewBinding()?.groupDelete?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                5
            )
        )
        getViewBinding()?.groupRestore?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                10
            )
        )
        getViewBinding()?.includeSelection?.selectionAll?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                3
            )
        )
        // Round the group's corners by clipping it to its outline.
        val constraintGroup = getViewBinding()?.constraintGroup
        // Clipping is applied only for a positive radius and only when the group exists.
        val radius = try_.const__3(16f)
        if (constraintGroup != null) {
            if (radius > 0) {
                constraintGroup.outlineProvider = RoundOutlineProvider(radius, 2)
                constraintGroup.clipToOutline = true
            } else {
                constraintGroup.clipToOutline = false
            }
        }
        getAcViewModel().tabState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 9))
        )
        // actionEvent and hasLoadedAll use the activity as lifecycle owner, so these observers
        // stay attached until the activity is destroyed. The other observers stop with the
        // fragment.
        getAcViewModel().actionEvent.observe(
            requireActivity(),
            FunctionObserverAdapter(5, ItemListener(this, 12))
        )

        getFaViewModel().itemLoader.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 6))
        )
        getFaViewModel().hasLoadedAll.observe(
            requireActivity(),
            FunctionObserverAdapter(5, ItemListener(this, 8))
        )
        getFaViewModel().itemCountState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 11))
        )
        getFaViewModel().progressState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 7))
        )
        // Collection runs in the fragment's lifecycleScope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { FilteredPagingCollector(this@BaseRecycleFragment)() }
        getViewBinding()?.includeSelection?.closeImg?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                0
            )
        )
    }

    abstract fun getViewBinding(): FragmentRecycleBinding?
    abstract fun getType(): Int
    fun onSelectionModeChanged(isSelected: Boolean?) {
        // Ignored while the fragment is not visible, so only the shown tab reacts.
        if (!isVisible) return
        TAG
        // A null value reaches else and throws, so callers must pass true or false.
        when (isSelected) {
            true -> {
                // Entering selection clears the view model's selection and slides the bottom group
                // in. It also swaps the selection header for the reminder text.
                getFaViewModel().clearAll(FlowBuilder(1, null))
                getViewBinding()?.apply {
                    constraintGroup?.apply {
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.dialog_bottom_in
                        ).also {
                            it.setAnimationListener(groupVisibleListener)
                            startAnimation(it)
                        }
                    }
                    includeSelection.root.hide()
                    textRemind.show()
                }
            }

            false -> {
                getFaViewModel().run {
                    // The clear flag is reset before the reload launches, so each clear triggers
                    // exactly one reload.
                    if (isClearing) {
                        isClearing = false
                        viewModelScope.launch { SelectionReloadAction(this@run)() }
                    }
                    // Leaving selection resets the load-all flag and restarts refreshing.
                    hasLoadedAll.value = false
                    setRefreshing(true)
                }
                getViewBinding()?.apply {
                    constraintGroup?.show()
                    includeSelection.root.show()
                    textRemind.hide()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
