/*
 * Runs a photo picker screen with three lists: a three-column photo grid, a vertical folder list
 * and a preview pager that shows one page at a time. Loading starts in initData and initView as
 * coroutine tasks in the view model or lifecycle scope. Most reactions are routed through
 * OnClickAction or ClickAction with a numeric code, fed by LiveData observers on the view model
 * and by click handlers. The view model's scrollPosition decides what the back key does. The
 * selectedPosition index is shared by the preview pager callbacks and updatePreviewIcon, and one
 * list instance is shared between SelectedListTask and the folder button handler.
 */
package com.me.mod_fileselection.photo

import android.os.Bundle
import android.view.View
import android.view.KeyEvent
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.almevio.framework.manager.PreviewLinearLayoutManager
import pager.PageChangeListener
import com.blankj.utilcode.util.ViewUtils
import com.me.mod_fileselection.R
import com.me.mod_fileselection.databinding.ActivitySelectionBinding
import com.me.mod_hidevideo.ui.FunctionObserverAdapter
import com.me.mod_hidevideo.ui.base.infolder_fragment.FolderActionCallback
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.base.BaseMvvmActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.fileselection.adapter.FileGridAdapter
import app.fileselection.adapter.PhotoAdapter
import app.fileselection.adapter.PreviewInfo
import app.photo.FolderViewModel
import app.photo.MediaLoadLauncher
import app.folder.AllFolderNameProvider
import selection.ActivityLoadTask
import selection.AdapterAction
import selection.ClickAction
import selection.FolderListTask
import selection.ImageClickListener
import selection.InitialStateTask
import selection.OnClickAction
import selection.SelectedListTask
import selection.SelectionListener
import kotlin.jvm.internal.Ref
import outline.RoundedOutlineProvider
import coroutine.CoroutineLauncher
import extensions.scheduleUpdate
import com.almevio.framework.R as FrameworkR

@RouterAnno(path = "file_photo_selection/Activity")
class PhotoSelectionActivity :
    BaseMvvmActivity<ActivitySelectionBinding, FolderViewModel>() {

    var selectionEnabled = false

    /**
     * The back key steps the scrollPosition state: 2 becomes 3 and 1 becomes 0, each returning
     * false without passing the key to super. A value of 0, any other value, null and every
     * non-back key all go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val handled = if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (viewModel.scrollPosition.value) {
                2 -> {
                    viewModel.scrollPosition.value = 3
                    false
                }

                1 -> {
                    viewModel.scrollPosition.value = 0
                    false
                }

                0 -> {
                    super.onKeyDown(keyCode, event)
                }

                else -> {
                    super.onKeyDown(keyCode, event)
                }
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
        return  handled

    }
    /**
     * Sets selectedIndex to 1 and starts the media load in viewModelScope, so it is cancelled with
     * the view model rather than with this activity's lifecycle. Both the plain folderName field
     * and the observed folder name state get the all-photos string.
     */
    override fun initData() {
        viewModel.selectedIndex.value = 1
        CoroutineLauncher.launch(
            viewModel.viewModelScope, null, null,
            { MediaLoadLauncher(viewModel).run() }, 3
        )
        val allFolderName = AllFolderNameProvider.allFolderName
        viewModel.folderName = ViewHelper.getString(FrameworkR.string.all_photos)
        viewModel.currentFolderNameState.value = ViewHelper.getString(FrameworkR.string.all_photos)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every change of scrollPosition, including the ones onKeyDown makes, is handled by action
        // code 4.
        viewModel.scrollPosition.observe(this, FunctionObserverAdapter(8, OnClickAction(this, 4)))
        binding.rcFile.apply {
            val gridAdapter = PhotoAdapter()
            adapter = gridAdapter
            layoutManager = GridLayoutManager(context, 3)
            // Keeps 21 off-screen item views ready for reuse, which is seven rows of three
            // columns.
            setItemViewCacheSize(7 * 3)
            CoroutineLauncher.launch(this@PhotoSelectionActivity.lifecycleScope, null, null,
                ActivityLoadTask(this@PhotoSelectionActivity, gridAdapter, null), 3)
            gridAdapter.apply {
                // Taps on a whole cell go to action 1, while the listener below handles only taps
                // on the img_big child view.
                setOnItemClickListener(AdapterAction(this@PhotoSelectionActivity, 1))
                // 为大图按钮注册子项点击监听
                val listener = ImageClickListener(this@PhotoSelectionActivity, 0)
                addOnItemChildClickListener(R.id.img_big, listener)
            }
        }
        ViewHelper.setOnClick(binding.constraintHideButton, OnClickAction(this, 3))

        viewModel.selectedIndex.observe(this, FunctionObserverAdapter(8, OnClickAction(this, 2)))

        binding.rcFolder.apply {
            // 初始化文件夹列表
            val folderAdapter = FileGridAdapter(FileGridAdapter.folderDiff, 0)
            layoutManager = LinearLayoutManager(context)
            adapter = folderAdapter
            CoroutineLauncher.launch(
                lifecycleScope, null, null,
                FolderListTask(this@PhotoSelectionActivity, folderAdapter, null), 3,
            )
            CoroutineLauncher.launch(
                lifecycleScope, null, null,
                InitialStateTask(this@PhotoSelectionActivity, null), 3
            )
            // A folder row takes one tap per 50 ms through scheduleUpdate; a second tap sooner is
            // dropped.
            scheduleUpdate(folderAdapter, 50L, AdapterAction(this@PhotoSelectionActivity, 0))
        }
        // The folder switch and the back button get separate debounce windows of 200 ms and 100
        // ms.
        ViewHelper.setDebounceClick(binding.changeFolder, 200L, OnClickAction(this, 7))
        ViewHelper.setDebounceClick(binding.selectionBack, 100L, OnClickAction(this, 8))
        viewModel.currentFolderNameState.observe(this, FunctionObserverAdapter(8, OnClickAction(this, 9)))
        // Both layout directions build the start text the same way, hide_start followed by
        // hide_start_bracket, with hide_end set on its own view.
        if (ViewUtils.isLayoutRtl()) {
            // RTL 布局的处理
            binding.textHideStart.text = ViewHelper.getString(FrameworkR.string.hide_start) + ViewHelper.getString(FrameworkR.string.hide_start_bracket)
            binding.textHideEnd.text = ViewHelper.getString(FrameworkR.string.hide_end)
        } else {
            // LTR 布局的处理
            binding.textHideStart.text = ViewHelper.getString(FrameworkR.string.hide_start) + ViewHelper.getString(FrameworkR.string.hide_start_bracket)
            binding.textHideEnd.text = ViewHelper.getString(FrameworkR.string.hide_end)
        }
        binding.constraintFolderButton?.apply {
            // Gives the folder button a rounded outline and clips its drawing to that shape; the
            // hide button below gets the same treatment.
            outlineProvider = RoundedOutlineProvider(33, 1)
            clipToOutline = true
        }

        binding.constraintHideButton?.apply {
            outlineProvider = RoundedOutlineProvider(33, 1)
            clipToOutline = true
        }
        // The same list instance goes to SelectedListTask and to the folder button's ClickAction,
        // so both work on one shared collection.
        val list = mutableListOf<Any>()
        CoroutineLauncher.launch(
            this@PhotoSelectionActivity.lifecycleScope, null, null,
            SelectedListTask(this, list, null), 3,
        )
        viewModel.pendingAction.observe(this, FunctionObserverAdapter(8, OnClickAction(this, 10)))

        val folderButton = binding.constraintFolderButton
        // A folderMode of 0 hides the folder button, while null or any other value shows it. The
        // !! throws if the binding holds no such view, because the property is nullable.
        if (folderMode == 0) {
            ViewHelper.hide(folderButton!!)
        } else {
            ViewHelper.show(folderButton!!)
        }
        ViewHelper.setOnClick(folderButton, ClickAction(20, list, this))
        viewModel.stateHolder.observe(this, FunctionObserverAdapter(8, OnClickAction(this, 1)))

        // Index into the preview adapter's items, starting at 0. It is shared by reference among
        // the selectedCount observer, the page listener, the select-icon handler and
        // updatePreviewIcon.
        val selectedPosition = Ref.IntRef().apply {
            element = 0
        }

        ViewHelper.setOnClick(binding.backOnPreview, OnClickAction(this, 6))
        binding.rcPreview.apply {
            val previewAdapter = FileGridAdapter(FileGridAdapter.previewDiff, 1)
            // One page at a time; the page it settles on, or is laid out at after a jump, goes to
            // the adapter's page listener.
            layoutManager = PreviewLinearLayoutManager(context).apply {
                pageChangeListener = object : PageChangeListener {
                    override fun onPageSelected(position: Int, view: View) { previewAdapter.onPageSelected?.invoke(position) }
                    override fun onPageReleased(position: Int) {}
                    override fun onInitComplete(position: Int, view: View) = onPageSelected(position, view)
                }
            }
            adapter = previewAdapter
            // Each folderList change is passed, together with the preview adapter, to action code
            // 19.
            viewModel.folderList.observe(this@PhotoSelectionActivity, FunctionObserverAdapter(8,
                ClickAction(19, previewAdapter, this@PhotoSelectionActivity)
            ))
            viewModel.selectedCount.observe(this@PhotoSelectionActivity, FunctionObserverAdapter(8, FolderActionCallback(
                1, this, selectedPosition,
                this@PhotoSelectionActivity, previewAdapter
            )))

            previewAdapter.setOnPageSelectedListener(SelectionListener(this@PhotoSelectionActivity, selectedPosition, previewAdapter))

            val imgPreviewClick = binding.imgPreviewClick
            // The preview's select icon is handled with the same previewAdapter, selectedPosition
            // and the icon view itself, debounced at 30 ms.
            ViewHelper.setDebounceClick(imgPreviewClick!!, 30L, FolderActionCallback(2, this@PhotoSelectionActivity,
                previewAdapter, selectedPosition, imgPreviewClick
            ))
        }
        ViewHelper.setOnClick(binding.allSelection, OnClickAction(this, 0))

    }


    /**
     * Moves a view from 15 px below its place up into it over 600 ms; fillAfter keeps the view at
     * the end position once the animation finishes.
     */
    val slideAnimation = TranslateAnimation(0f, 0f, 15f, 0f).apply {
        duration = 600
        fillAfter = true
    }

    @JvmField
    var folderMode: Int? = 0

    companion object {
        const val STATE_DEFAULT = 0

        @JvmStatic
        fun updatePreviewIcon(
            activity: PhotoSelectionActivity,
            position: Ref.IntRef,
            adapter: FileGridAdapter
        ) {
            // Reads the item at the shared index; an index outside items throws, and so does an
            // item that is not a PreviewInfo. Example: index 2 holding an item with position 3 and
            // isClick 1 shows "3" and the success icon.
            val first = adapter.items[position.element] as PreviewInfo
            activity.binding.textNowNumber.text = first.position.toString()
            // Only -1 and 1 change the icon; any other isClick value leaves the previous image in
            // place.
            when (first.isClick) {
                -1 -> {
                    activity.binding.imgPreviewClick.setImageResource(FrameworkR.drawable.ic_selection_not_click)
                }

                1 -> {
                    activity.binding.imgPreviewClick.setImageResource(FrameworkR.mipmap.widget_toast_success)
                }
            }
        }
    }
}
