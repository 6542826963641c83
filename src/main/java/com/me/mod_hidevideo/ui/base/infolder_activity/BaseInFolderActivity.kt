/*
 * A base activity for a folder's contents that puts two subclass-supplied fragments into one
 * container, showing one and hiding the other. It routes three view-model LiveData streams to
 * InFolderCallback, each with its own integer, and then calls the subclass's observer hook. The
 * back key first steps viewMode down from 0x02 to 0x01. In mode 0x01 it leaves multi-select before
 * the default handling runs.
 */
package com.me.mod_hidevideo.ui.base.infolder_activity

import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import app.infolder.InFolderCallback
import app.infolder.InFolderViewModel

import androidx.viewbinding.ViewBinding

import com.me.mod_hidevideo.databinding.ActivityFolderVideoBinding
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.almevio.framework.base.BaseDataBindActivity

abstract class BaseInFolderActivity<V : ViewBinding> : BaseDataBindActivity<V>() {

    abstract val viewModel: InFolderViewModel
    abstract val folderBinding: ActivityFolderVideoBinding

    // 子类必须实现 Fragment 的供给（决定注入哪个子 Fragment）
    abstract val folderFragment: Fragment?
    abstract val hiddenFragment: Fragment?

    abstract fun observeViewModel()

    abstract fun initViews()

    companion object {
        // Zero; onKeyDown treats only 0x01 and 0x02 specially, so in this mode back gets the
        // default handling.
        const val DEFAULT_MODE: kotlin.Int = 0x00
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化控件事件
        initViews()
    }

    /**
     * 在这里注入 Fragment 并注册 LiveData 观察者。
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 1) 注入 Fragment：folderFragment 显示，hiddenFragment 隐藏
        supportFragmentManager.beginTransaction().apply {
            folderFragment?.let {
                // Both fragments go into the same container id; a null fragment is skipped, and
                // the hidden one stays attached but not shown.
                add(folderBinding.folderFragment.id, it)
                show(it)
            }
            hiddenFragment?.let {
                add(folderBinding.folderFragment.id, it)
                hide(it)
            }
        }.commit()
        // 2) 注册 LiveData 观察者（使用 this 作为 LifecycleOwner，保证回调在 onStart 后被分发）
        viewModel.folderInfo.observe(this, FunctionObserverAdapter(10, InFolderCallback(this, 2)))
        viewModel.fileList.observe(this, FunctionObserverAdapter(10, InFolderCallback(this, 1)))
        viewModel.viewMode.observe(this, FunctionObserverAdapter(10, InFolderCallback(this, 0)))
        // 3) 调用子类可扩展的观察钩子
        observeViewModel()
    }

    // 按键处理（在系统处理前拦截返回键）
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when {
                    // Returning without calling super keeps the default back handling from
                    // starting for this press. For example, in mode 0x02 a first back sets mode
                    // 0x01, and a later back with no multi-select falls through to super.
                    viewModel.viewMode.value == 0x02 -> {
                        viewModel.viewMode.value = 0x01
                        return false
                    }

                    viewModel.viewMode.value == 0x01 -> {
                        if (viewModel.isMultiSelect.value == true) {
                            viewModel.exitMultiSelect.value = true
                            return false
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
