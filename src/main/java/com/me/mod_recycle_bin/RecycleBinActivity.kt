/*
 * Hosts the recycle bin screen with photo and video tabs, whose fragments come lazily from the
 * router. initData copies recycleBinType into the view model's modeState, rounds the tab views,
 * and sends mode changes, group toggles and debounced button clicks to RecycleBinClickHandler or
 * GroupTableToggleHandler, each built with an integer code. The back key either clears tabState or
 * calls AdClickTracker.showAd.
 */
package com.me.mod_recycle_bin

import firestore.model.AdClickTracker
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.me.mod_notepad.preview.clickDebounced
import com.me.mod_recycle_bin.databinding.ActivityRecycleBinBinding
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider
import com.xiaojinzi.component.impl.Router
import app.recyclebin.ui.GroupTableToggleHandler
import app.recyclebin.ui.RecycleBinClickHandler
import recyclebin.RecycleBinViewModel
import app.recyclebin.ui.resumeLambda

@RouterAnno(path = "path_recycle_bin/Activity")
class RecycleBinActivity : BaseMvvmActivity<ActivityRecycleBinBinding, RecycleBinViewModel>() {
    /**
     * Neither fragment is navigated to until its lazy value is first read.
     */
    val photoFragment = lazy { Router.with("path_recycle_bin_photo/Fragment").navigate() }
    val videoFragment = lazy { Router.with("path_recycle_bin_video/Fragment").navigate() }
    /**
     * Defaults to 2 and is read once in initData, so a value set after that never reaches
     * modeState.
     */
    @JvmField
    var recycleBinType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to lifecycleScope, so resumeLambda is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = resumeLambda)
        AdClickTracker.trackPage(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back is always consumed by returning true, so super never sees it; every other key goes
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The value is a nullable Boolean, so null takes the same branch as false.
            if (viewModel.tabState.value == true) {
                viewModel.tabState.value = false
            } else {
                AdClickTracker.showAd(this)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.modeState.value = recycleBinType
        // Round the tab views by clipping them to their outline.
        val groupFragmentTab = binding.groupFragmentTab
        val groupRadius = 33f.dp2px
        // Clipping is switched on only for a positive pixel radius; otherwise it is switched off.
        if (groupRadius > 0) {
            groupFragmentTab.outlineProvider = RoundedOutlineProvider(groupRadius, 1)
            groupFragmentTab.clipToOutline = true
        } else {
            groupFragmentTab.clipToOutline = false
        }
        val tabPhoto = binding.tabPhoto
        val photoRadius = 33f.dp2px
        if (photoRadius > 0) {
            tabPhoto.outlineProvider = RoundedOutlineProvider(photoRadius, 1)
            tabPhoto.clipToOutline = true
        } else {
            tabPhoto.clipToOutline = false
        }
        val tabVideo = binding.tabVideo
        val videoRadius = 33f.dp2px
        if (videoRadius > 0) {
            tabVideo.outlineProvider = RoundedOutlineProvider(videoRadius, 1)
            tabVideo.clipToOutline = true
        } else {
            tabVideo.clipToOutline = false
        }
        // Every modeState change runs a RecycleBinClickHandler with code 5, the same handler type
        // the buttons below use with codes 0 to 4.
        viewModel.modeState.observe(
            this, FunctionObserverAdapter(
                6, RecycleBinClickHandler(
                    this,
                    5
                )
            )
        )
        viewModel.tabState.observe(
            this,
            FunctionObserverAdapter(6, GroupTableToggleHandler(120f.dp2px, 0, this))
        )


        // Clicks within 200 ms are debounced, and each button gets its own handler code.
        binding.tabPhoto.clickDebounced(200L, block = RecycleBinClickHandler(this, 0))
        binding.tabVideo.clickDebounced(200L, block = RecycleBinClickHandler(this, 1))
        binding.imgEdit.clickDebounced(200L, block = RecycleBinClickHandler(this, 2))
        binding.back.clickDebounced(200L, block = RecycleBinClickHandler(this, 3))
        binding.imgDeleteAll.clickDebounced(200L, block = RecycleBinClickHandler(this, 4))
    }


}
