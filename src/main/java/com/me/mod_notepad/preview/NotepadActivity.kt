package com.me.mod_notepad.preview

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.me.mod_notepad.databinding.ActivityNotepadBinding
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import firestore.model.AdClickTracker
import kotlinx.coroutines.launch

@RouterAnno(path = "path_notepad_preview/Activity")
class NotepadActivity : BaseMvvmActivity<ActivityNotepadBinding, NotepadViewModel>() {

    //适配器
    var adapter: NotepadAdapter? = null
    private val emptyGroupClearer by lazy { EmptyGroupClearer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdClickTracker.trackPage(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode, back leaves the screen by way of the ad; otherwise it goes to
            // viewModel.exit.
            if (viewModel.selectionMode.value == false) {
                viewModel.exit()
            } else {
                AdClickTracker.showBackAd(this)
            }
            // Returning false consumes the back key in both branches, so the default finish never
            // runs.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun observeData() {
        //监听数据变化
        lifecycleScope.launch {
            ObserveNotesTask(this@NotepadActivity)
        }

        //监听数量变化
        lifecycleScope.launch(nf.h_2.for__3) {
            ObserveCountTask(this@NotepadActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {


        //监听操作项变化
        val onSelectionModeChanged = NotepadActivityAction(this, 1)
        // Each change of selection mode is passed to the action, which updates the items shown for
        // that mode.
        viewModel.selectionMode.observe(this, { isEdit ->

            onSelectionModeChanged(isEdit)

        })

        //设置适配器
        val rcRecyclebin = binding.recyclerView
           rcRecyclebin.layoutManager = LinearLayoutManager(this)
           // onItemClick and onSelectionChanged are set before the adapter is attached, so the
           // first bound rows already have their callbacks.
           adapter = NotepadAdapter(NotepadAdapter.DIFF_CALLBACK)
          adapter?.onItemClick = NotepadActivityAction(this,7)
          adapter?.onSelectionChanged = NotepadActivityAction(this,8)
           rcRecyclebin.adapter = adapter

        // Debounce times differ per button: 100 ms for select all and add, 50 ms for delete and
        // edit.
        ViewHelper.setDebouncedClick(binding.textSelectionAll,100, NotepadActivityAction(this,4))


        //回收数据
        ViewHelper.setDebouncedClick(binding.imgDelete, 50, NotepadActivityAction(this, 9))

        val onNotesChanged = NotepadActivityAction(this, 0)
        // Every new notes value is passed to the action; observe stops delivering after this
        // activity is destroyed.
        viewModel.notes.observe(this){
            onNotesChanged(it)
        }

        //添加文件
        ViewHelper.setDebouncedClick(binding.imgAddFile,100, NotepadActivityAction(this,3))

        //返回
        ViewHelper.setClick(binding.backButton, NotepadActivityAction(this,6))

        //退出编辑
        ViewHelper.setClick(binding.endSelection, NotepadActivityAction(this,5))

        //编辑
        ViewHelper.setDebouncedClick(
            binding.imgEdit,50,
            NotepadActivityAction(this,10)
        )

    }


}
