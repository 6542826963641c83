/*
 * Abstract base for a recycle bin media fragment, whose subclasses supply the binding, the item
 * type and two view models, one owned by the fragment and one shared with the activity. initView
 * builds a RecycleBinAdapter in a two-column grid and routes item clicks, button clicks and view
 * model changes to ItemListener instances told apart by an integer code. initData starts
 * RecycleBinAdapterObserver and initView starts FaFlowCollector, while pages reach the adapter
 * through PagingDataCollector. onSelectionModeChanged switches between selection mode and normal
 * mode.
 */
package com.me.mod_recycle_bin.base

import app.recyclebin.ui2.RecycleBinAdapter
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.me.mod_notepad.preview.clickDebounced
import com.me.mod_notepad.preview.hide
import com.me.mod_notepad.preview.show
import com.me.mod_recycle_bin.databinding.EmptyFileLayoutBinding
import com.me.mod_recycle_bin.databinding.FragmentRecycleBinding
import com.almevio.framework.R
import com.almevio.framework.base.BaseFragment
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider
import recyclebin.RecycleBinViewModel

abstract class BaseRecycleFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Stays null until initView, and callers use ?., so pages arriving earlier are dropped.
     */
    var adapter: RecycleBinAdapter? = null

    /**
     * Inflated only when first read.
     */
    val emptyContentLayout: EmptyFileLayoutBinding by lazy {
        EmptyFileLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Created once and reused for every slide-in animation of the action group.
     */
    private val groupVisibleListener = RecycleFragmentAnimationListener(this)
    abstract val faViewModel: BaseRecycleViewModel
    abstract val acViewModel: RecycleBinViewModel
    override fun initData() {
        lifecycleScope.launch { RecycleBinAdapterObserver(this@BaseRecycleFragment).run() }
    }

    override fun initView(v: View, savedInstanceState: Bundle?) {
        val diffCallback = RecycleBinAdapter.DIFF_CALLBACK
        adapter = RecycleBinAdapter(diffCallback)
        // The adapter's viewMode is copied from type once and does not follow later changes.
        adapter?.viewMode = type
        adapter?.clickListener = ItemListener(this, 1)

        adapter?.longClickListener = ItemListener(this, 2)
        viewBinding?.rvMediaList?.apply {
            // The qualifier is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@BaseRecycleFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        viewBinding?.groupDelete?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                5
            )
        )
        viewBinding?.groupRestore?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                10
            )
        )
        viewBinding?.includeSelection?.selectionAll?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                3
            )
        )
        // Round the group's corners by clipping it to its outline.
        val constraintGroup = viewBinding?.constraintGroup
        val radius = 16f.dp2px
        if (constraintGroup != null) {
            // 16 dp becomes pixels, and clipping is switched on only when that value is positive.
            if (radius > 0) {
                constraintGroup.outlineProvider = RoundedOutlineProvider(radius, 2)
                constraintGroup.clipToOutline = true
            } else {
                constraintGroup.clipToOutline = false
            }
        }
        acViewModel.tabState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 9))
        )
        // This observer and the hasLoadedAll one use the activity as lifecycle owner, so they stay
        // registered until the activity is destroyed, not the fragment.
        acViewModel.actionEvent.observe(
            requireActivity(),
            FunctionObserverAdapter(5, ItemListener(this, 12))
        )

        faViewModel.itemLoader.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 6))
        )
        faViewModel.hasLoadedAll.observe(
            requireActivity(),
            FunctionObserverAdapter(5, ItemListener(this, 8))
        )
        faViewModel.itemCountState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 11))
        )
        faViewModel.progressState.observe(
            this,
            FunctionObserverAdapter(5, ItemListener(this, 7))
        )
        // The collector runs in the fragment's lifecycleScope and stops when that scope ends.
        lifecycleScope.launch { FaFlowCollector(this@BaseRecycleFragment).collect() }
        viewBinding?.includeSelection?.closeImg?.clickDebounced(
            200L,
            block = ItemListener(
                this,
                0
            )
        )
    }

    abstract val viewBinding: FragmentRecycleBinding?
    abstract val type: Int
    fun onSelectionModeChanged(isSelected: Boolean?) {
        // A hidden tab ignores the change, so only the visible fragment reacts.
        if (!isVisible) return
        // A null value falls to the else branch and throws NoWhenBranchMatchedException.
        when (isSelected) {
            true -> {
                // Selection starts from empty, and the empty callback means nothing runs after
                // clearing.
                faViewModel.clearAll { }
                viewBinding?.apply {
                    constraintGroup?.apply {
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.dialog_bottom_in
                        ).also {
                            // The listener is attached before startAnimation so it receives the
                            // animation's callbacks.
                            it.setAnimationListener(groupVisibleListener)
                            startAnimation(it)
                        }
                    }
                    includeSelection.root.show()
                    textRemind.hide()
                }
            }

            false -> {
                faViewModel.run {
                    if (isClearing) {
                        // isClearing is reset before the reload is launched, so each clear
                        // triggers one reload.
                        isClearing = false
                        viewModelScope.launch { ReloadDataLambda(this@run)() }
                    }
                    // Marks the list as not fully loaded and turns refreshing on after leaving
                    // selection mode.
                    hasLoadedAll.value = false
                    setRefreshing(true)
                }
                viewBinding?.apply {
                    constraintGroup?.hide()
                    includeSelection.root.hide()
                    textRemind.show()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /** The page's selection switch changed to [isSelected]: the shown list follows it. */
        fun onToggleChanged(fragment: BaseRecycleFragment<*>, isSelected: Boolean?) =
            fragment.onSelectionModeChanged(isSelected)
    }
}
