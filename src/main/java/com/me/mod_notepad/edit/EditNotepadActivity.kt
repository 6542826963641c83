/*
 * Edits a single note. When noteId is zero or more, observeData loads that note into the
 * DatabaseHolder view model through emitNotepad. initView adds the title watcher, starts
 * observeState on the main scope and watchContent and watchTitle on Dispatchers.Default, rounds
 * three views, and sends clicks to EditClickHandler (code 2 saves, with a 500 ms debounce; code 0
 * is the back button). The back key and handleBackPress compare viewModel.originalValues with
 * viewModel.note, which saveNote replaces with the current field text, to choose between finishing
 * and showing NotepadDeleteDialog.
 */
package com.me.mod_notepad.edit

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.me.lib_room.entity.NotepadInfo
import com.me.mod_notepad.databinding.ActivityEditNotepadBinding
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.R
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import watcher.TitleTextWatcher
import editor.DatabaseHolder
import notepad.edit.tasks.EditClickHandler
import notepad.edit.tasks.emitNotepad
import notepad.edit.tasks.observeState
import notepad.edit.tasks.watchContent
import notepad.edit.tasks.watchTitle
import firestore.model.AdClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import outline.RoundedOutlineProvider
import app.dialog.NotepadDeleteDialog

@RouterAnno(path = "path_notepad_edit/Activity")
class EditNotepadActivity : BaseMvvmActivity<ActivityEditNotepadBinding, DatabaseHolder>() {

    //状态
    var isModified = false
    @JvmField
    var noteId = -1L

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initStatusBar() {
        // keyboardEnable lets the layout adjust when the soft keyboard opens, and both bars share
        // the page background colour.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.system_background)
            .navigationBarColor(R.color.system_background)
            .keyboardEnable(true)
            .init()
    }
    companion object {

       /**
        * The lock is the activity itself, so concurrent callers replace vm.note one at a time;
        * this only rebuilds the in-memory note from the two input fields and the current time, and
        * writes nothing to storage.
        */
       fun saveNote(activity: EditNotepadActivity)  = synchronized(activity){
           val vm = activity.viewModel
           val title = activity.binding.inputTitle.text.toString()
           val content = activity.binding.inputContent.text.toString()
           val titleState = vm.titleState.value
           // The identifier is always 0L here, whatever noteId holds.
           val note = NotepadInfo(
               0L,
               System.currentTimeMillis(),
               title,
               content,
               0,
               null
           )
           vm.note = note
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdClickTracker.trackPage(this)
    }

    /**
     * For the back key, super is skipped, so the framework's default back handling in onKeyDown
     * never runs and handleBackPress alone decides whether to leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

   /**
    * Compares against viewModel.note rather than the live fields, so it only sees text that
    * saveNote has copied in; for example, originals "a"/"b" and a note holding "a"/"b" finish with
    * no dialog.
    */
   fun handleBackPress() {
        if (!isModified) {
            finish()
            return
        }
        //没输入
        if (binding.inputContent.text.isNullOrEmpty() && binding.inputTitle.text.isNullOrEmpty()){
            finish()
            return
        }
      //没改变
       if (viewModel.originalValues[0] == viewModel.note?.title.orEmpty()
           &&  viewModel.originalValues[1] ==  viewModel.note?.content.orEmpty()
       ) {
           finish()
           return
       }else{
           NotepadDeleteDialog(this).apply {
               // Code 1 tells the shared handler that the click comes from this dialog.
               callback = EditClickHandler(this@EditNotepadActivity,1)
               show()
           }
           return
       }
    }

    override fun observeData() {
        if (noteId >= 0) {
            // viewModelScope outlives the activity's lifecycleScope, so the load keeps running
            // until the view model is cleared.
            viewModel.viewModelScope.launch {
                emitNotepad(noteId,viewModel)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.inputTitle.addTextChangedListener(
            TitleTextWatcher(
                binding.inputTitle,
                0
        )
        )

        //监听笔记变化
        lifecycleScope.launch {
            observeState(this@EditNotepadActivity)
        }



        //圆角
        binding.save.let {
            // When the dp conversion gives a radius of zero or less, clipping is turned off
            // instead of using a zero-radius outline.
            val radius = 12f.dp2px
            if (radius > 0) {
                it.outlineProvider = RoundedOutlineProvider(radius, 1)
                it.clipToOutline = true
            } else {
                it.clipToOutline = false
            }
        }

        //设置输入框背景
        binding.inputContent.let {
            val radius = 6f.dp2px
            if (radius > 0) {
                it.outlineProvider = RoundedOutlineProvider(radius, 1)
                it.clipToOutline = true
            } else {
                it.clipToOutline = false
            }
        }

        binding.textInputLayout.let {
            val radius = 6f.dp2px
            if (radius > 0) {
                it.outlineProvider = RoundedOutlineProvider(radius, 1)
                it.clipToOutline = true
            } else {
                it.clipToOutline = false
            }
        }

        //保存笔记
        ViewHelper.setDebouncedClick(binding.save, 500, EditClickHandler(this@EditNotepadActivity,2))

        //监听返回键
        ViewHelper.setClick(binding.buttonBack, EditClickHandler(this, 0))

        //保存笔记
        lifecycleScope.launch(Dispatchers.Default) {
            // Runs off the main thread, so whatever watchContent does must not touch views
            // directly.
            watchContent(this@EditNotepadActivity)
        }

        //监听输入框变化
        lifecycleScope.launch(Dispatchers.Default) {
            watchTitle(this@EditNotepadActivity)
        }

    }


}
