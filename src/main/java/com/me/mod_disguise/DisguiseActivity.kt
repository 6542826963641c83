package com.me.mod_disguise

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.dp2px
import com.me.mod_disguise.databinding.ActivityDisguiseBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.DebugLog
import outline.RoundedOutlineProvider
import app.disguise.CollectIconsCoroutine
import app.disguise.DisguiseClickHandler
import app.disguise.DisguiseViewModel
import app.disguise.IconAdapter
import app.disguise.IconListBuilder
import app.click.DisguiseIconClickListener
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

    var adapter: IconAdapter? = null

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
        val iconRadius = 8f.dp2px
        if (groupNowApplyIcon != null) {
            if (iconRadius > 0) {
                groupNowApplyIcon.outlineProvider = RoundedOutlineProvider(iconRadius, 1)
                groupNowApplyIcon.clipToOutline = true
            } else {
                groupNowApplyIcon.clipToOutline = false
            }
        }
        val rvDisguise: View? = binding.rvDisguise
        val listRadius = 8f.dp2px
        if (rvDisguise != null) {
            if (listRadius > 0) {
                rvDisguise.outlineProvider = RoundedOutlineProvider(listRadius, 1)
                rvDisguise.clipToOutline = true
            } else {
                rvDisguise.clipToOutline = false
            }
        }
        val buttonConfirm: View? = binding.buttonConfirm
        val buttonRadius = 32f.dp2px
        if (buttonConfirm != null) {
            if (buttonRadius > 0) {
                buttonConfirm.outlineProvider = RoundedOutlineProvider(buttonRadius, 1)
                buttonConfirm.clipToOutline = true
            } else {
                buttonConfirm.clipToOutline = false
            }
        }

        val recyclerView = binding.rvDisguise
        adapter = IconAdapter(IconAdapter.ICON_DIFF)
        // Three columns; the six alias icons less the one in use fill two rows.
        recyclerView.layoutManager= GridLayoutManager(this, 3)

        recyclerView.adapter=adapter
        // The clicked icon becomes the selection, and its frame is shown.
        adapter?.setOnItemClickListener(DisguiseIconClickListener(this))

        // Confirming switches the launcher entry to the selected icon; DisguiseClickHandler
        // refuses when nothing is selected.
        ViewHelper.setClickListener(binding.buttonConfirm, DisguiseClickHandler(this, 1))

        // The icon in use is shown in the preview, from the saved launcher entry on opening and
        // from each confirmed change.
        viewModel.selectedIndexLiveData.observe(this) { index ->
            DisguiseClickHandler(this, 2).invoke(index)
        }
        ViewHelper.setClickListener(binding.backButton) {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    override fun observeState() {
        // The adapter gets every list the view model emits; the collector is started first, as
        // the flow keeps no value for later collectors.
        lifecycleScope.launch {
            CollectIconsCoroutine(this@DisguiseActivity).collect()
        }
        // Builds the icon list from the saved launcher entry in the view model's scope
        viewModel.viewModelScope.launch {
            IconListBuilder(viewModel).build()
        }
    }

}
