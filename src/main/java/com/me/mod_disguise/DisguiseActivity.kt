package com.me.mod_disguise

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.try_
import com.chad.library.adapter.base.BaseQuickAdapter
import com.me.mod_disguise.databinding.ActivityDisguiseBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import common.DebugLog
import outline.RoundedOutlineProvider
import disguise.DisguiseAdapter
import disguise.DisguiseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.ActivityHelper

/**
 * Other modules open this screen through this route string, so renaming it breaks navigation
 * unless every caller changes too.
 */
@RouterAnno(path = "path_icon_disguise/Activity")
class DisguiseActivity : BaseMvvmActivity<ActivityDisguiseBinding, DisguiseViewModel>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    var adapter: DisguiseAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setup(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugLog.log("back", DisguiseActivity::class.java.simpleName)
            ActivityHelper.finish(this)
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Each of the three views gets the same treatment: a positive radius installs a rounded
     * outline and clips to it, and a zero or negative radius turns clipping off.
     */
    override fun initView(savedInstanceState: Bundle?) {

        //应用圆角
        val groupNowApplyIcon: View? = binding.groupNowApplyIcon
        val iconRadius = try_.const__3(8f)
        if (groupNowApplyIcon != null) {
            if (iconRadius > 0) {
                groupNowApplyIcon.outlineProvider = RoundedOutlineProvider(iconRadius, 1)
                groupNowApplyIcon.clipToOutline = true
            } else {
                groupNowApplyIcon.clipToOutline = false
            }
        }
        val rvDisguise: View? = binding.rvDisguise
        val listRadius = try_.const__3(8f)
        if (rvDisguise != null) {
            if (listRadius > 0) {
                rvDisguise.outlineProvider = RoundedOutlineProvider(listRadius, 1)
                rvDisguise.clipToOutline = true
            } else {
                rvDisguise.clipToOutline = false
            }
        }
        val buttonConfirm: View? = binding.buttonConfirm
        val buttonRadius = try_.const__3(32f)
        if (buttonConfirm != null) {
            if (buttonRadius > 0) {
                buttonConfirm.outlineProvider = RoundedOutlineProvider(buttonRadius, 1)
                buttonConfirm.clipToOutline = true
            } else {
                buttonConfirm.clipToOutline = false
            }
        }

        val recyclerView = binding.rvDisguise
        adapter = DisguiseAdapter(DisguiseAdapter.defaultData)
        // Three columns; with the 34 generated entries this fills 12 rows, the last holding one
        // item.
        recyclerView.layoutManager= GridLayoutManager(this, 3)

        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
        adapter?.animationEnable=true

        recyclerView.adapter=adapter
        // An empty list returns early, so a click before data arrives never reaches the icon
        // switcher.
        adapter?.setOnItemClickListener { ads, v, position ->
            if (adapter?.data.isNullOrEmpty())return@setOnItemClickListener
            val icon = adapter?.data?.get(position)
            val disguise = Disguise(alias = icon?.alias, iconRes = icon?.iconRes)

            // The switcher steps run in this order on the IO dispatcher: hide every alias, apply
            // the chosen one, run the check, then reset the switcher.
            lifecycleScope.launch(Dispatchers.IO) {
                iconSwitcher?.hideAllImmediately()
                iconSwitcher?.applyChange(disguise)
                checkQRAndCorrect(this@DisguiseActivity)
                resetIconSwitcher()
            }
        }

        // A null saved state falls back to Folder.disguise410 with enable set to true, so
        // confirming always applies some disguise.
        ViewHelper.setClickListener(binding.buttonConfirm) {
            val selectedDisguise=viewModel.state.value
            if (selectedDisguise!=null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    iconSwitcher?.hideAllImmediately()
                    iconSwitcher?.applyChange(selectedDisguise!!)
                    checkQRAndCorrect(this@DisguiseActivity)
                    resetIconSwitcher()
                }
            }else lifecycleScope.launch(Dispatchers.IO) {
                iconSwitcher?.hideAllImmediately()
                iconSwitcher?.applyChange(Folder.disguise410.copy(enable=true))
                checkQRAndCorrect(this@DisguiseActivity)
                resetIconSwitcher()
            }

        }

        // Update the preview from the saved disguise
        viewModel.state.observe(this) { disguise ->
            if (disguise != null) {
                updatePreviewUI(disguise)
            } else {
                // 没有保存的伪装时，默认选中第一个并预览
                adapter?.setSelectedIndex(0)
                // Only the preview falls back to Folder.disguise410; the saved state stays null
                // until something is applied.
                updatePreviewUI(Folder.disguise410)
            }
        }
        ViewHelper.setClickListener(binding.backButton) {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    override fun observeState() {
        lifecycleScope.launch {
            val listStrings= mutableListOf<String>()
            val namePrefix="Calculator"
            val listFix:Int=3
            val listCount:Int=36
            // The range is inclusive, giving 3..36, which is 34 numbers.
            val listNums= (listFix..listCount).toList()
            listNums.toMutableList().mapIndexed{index, _ ->
                val indexNew=index+listFix
                listStrings.add(namePrefix+indexNew)
            }

            // The list is handed over only after the whole loop finishes, so the adapter gets
            // every name in one submission.
            adapter?.submitData(listStrings,lifecycleScope)
        }
        // Loads the saved disguise in the view model's scope
        viewModel.loadSavedDisguise()
    }

}
