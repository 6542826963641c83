/*
 * Lists notes through NotepadAdapter in paged form. observeData collects the paging stream on the
 * main scope and the load state on Dispatchers.IO. initView observes selectionMode and pageCache
 * and binds every button to an ActivityEventHandler whose code picks the action. The back key
 * either ends selection through clearPages or hands leaving the screen to AdClickTracker.showAd.
 */
package com.me.mod_notepad.preview

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.me.mod_notepad.databinding.ActivityNotepadBinding
import com.me.mod_notepad.databinding.IncludeNotepadEmptyLayoutBinding
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import firestore.model.AdClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RouterAnno(path = "path_notepad_preview/Activity")
class NotepadActivity : BaseMvvmActivity<ActivityNotepadBinding, NotepadPreviewViewModel>() {

    //适配器
    var adapter: NotepadAdapter? = null
    private val emptyGroupClearer by lazy { EmptyGroupClearer(this) }
    //空布局
    val emptyBinding by lazy { IncludeNotepadEmptyLayoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdClickTracker.trackPage(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode (pageLimit false), back ends the selection; otherwise it leaves
            // the screen by way of the ad.
            if (viewModel.pageLimit.value == false) {
                viewModel.clearPages()
            } else {
                AdClickTracker.showAd(this)
            }
            // Returning false without calling super keeps the default back handling from closing
            // the activity.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun observeData() {
        //监听数据变化
        lifecycleScope.launch {
            CollectPagingLambda(this@NotepadActivity)()
        }

        //监听数量变化
        lifecycleScope.launch(Dispatchers.IO) {
            CollectLoadStateLambda(this@NotepadActivity)()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {


        //监听操作项变化
        val onSelectionModeChanged = ActivityEventHandler(this, 1)
        // LiveData delivers changes only while this activity is at least started; code 1 handles
        // entering and leaving selection mode.
        viewModel.selectionMode.observe(this, { isEdit ->

            onSelectionModeChanged(isEdit)

        })

        //设置适配器
        val rcRecyclebin = binding.recyclerView
           rcRecyclebin.layoutManager = LinearLayoutManager(this)
           adapter = NotepadAdapter(NotepadAdapter.DIFF_CALLBACK)
          // Code 7 runs on long press, through ItemLongClickListener branch 0; code 8 runs on a
          // row tap, through NotepadViewHolder.
          adapter?.onItemClick = ActivityEventHandler(this,7)
          adapter?.onSelectionChanged = ActivityEventHandler(this,8)
           rcRecyclebin.adapter = adapter

        ViewHelper.setDebouncedClick(binding.textSelectionAll,100, ActivityEventHandler(this,4))


        //回收数据
        ViewHelper.setDebouncedClick(binding.imgDelete, 50, ActivityEventHandler(this, 9))

        val onNotesChanged = ActivityEventHandler(this, 0)
        // Every new pageCache value goes to handler code 0.
        viewModel.pageCache.observe(this){
            onNotesChanged(it)
        }

        //添加文件
        ViewHelper.setDebouncedClick(binding.imgAddFile,100, ActivityEventHandler(this,3))

        //返回
        ViewHelper.setClick(binding.backButton, ActivityEventHandler(this,6))

        //退出编辑
        ViewHelper.setClick(binding.endSelection, ActivityEventHandler(this,5))

        //编辑
        ViewHelper.setDebouncedClick(
            binding.imgEdit,50,
            ActivityEventHandler(this,10)
        )

    }


}
