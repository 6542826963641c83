package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dd.ViewAnimator
import com.almevio.framework.base.BaseFragment
import androidx.viewbinding.ViewBinding as ViewBindingBase
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.ViewUtils
import com.bumptech.glide.dp2px
import kotlinx.coroutines.flow.collectLatest
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.databinding.FragmentHideListInFolderBinding
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.me.mod_notepad.preview.setOnClick
import com.me.mod_notepad.preview.setOnClickAction
import com.me.mod_notepad.preview.setOnClickWithDelay
import com.me.mod_notepad.preview.setOnThrottledClick
import com.me.mod_notepad.preview.setPaddings
import com.me.mod_notepad.preview.text
import app.dialogs.ConfirmDialog
import app.dialog.NotepadDeleteDialog
import app.folder.dialog.FolderDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import hidevideo.list.SelectionItemHolder
import app.ui.DebugLog
import app.media3.MediaFiles
import processing.TaskStatus
import app.result.CameraResultLauncher
import toast.ToastUtil
import firestore.model.AdClickTracker

abstract class InFolderFragment<T : ViewBindingBase> : BaseFragment<T>() {


    var listAdapter: SelectionItemHolder? = null


    var launcher: CameraResultLauncher? = null
    var uri: Uri? = null
    var clickSelectionState: Boolean = true
    override fun initData() {
        lifecycleScope.launch {
            // Each emission replaces the adapter's list; anything emitted while listAdapter is
            // still null is dropped.
            getTheViewModel().pagingFlow.collectLatest { listAdapter?.submitData(it) }
        }
        onKeyBackByAcVm()
    }


    open fun initLauncher() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initLauncher runs before super.onCreate, so a subclass can register its result launcher
        // here before the fragment is created, which is when AndroidX requires registration.
        initLauncher()
        super.onCreate(savedInstanceState)
    }


    open fun initRecycleView() {
        val mRecyclerView = getTheBinding()?.hideListRc
        listAdapter = SelectionItemHolder()

        val theViewModel = getTheViewModel()

        val state = theViewModel.selectedIdState
        state.observe(this) { isSingle ->
            val manager: LinearLayoutManager = when (isSingle) {
                // True gives a three-column grid with layoutMode 2, false a vertical list with
                // layoutMode 1. The adapter is set again so it is laid out with the new manager.
                true -> GridLayoutManager(requireContext(), 3).also { listAdapter?.layoutMode = 2 }
                false -> LinearLayoutManager(requireContext(), 1, false).also { listAdapter?.layoutMode = 1 }
            }
            mRecyclerView?.layoutManager = manager
            mRecyclerView?.adapter = listAdapter
        }
    }

    open fun initToolBar(){
        getTheBinding()?.imgBack?.setOnClick { closeAc() }

        // storagePath is read while holding MediaFiles.lock.
        getTheBinding()?.textFolderName?.text = synchronized(MediaFiles.lock){
            MediaFiles.storagePath
        }

        // No value yet counts as not processing, so the edit button stays enabled.
        getTheViewModel().isProcessing.observe(this@InFolderFragment) { isProcessing ->
            getTheBinding()?.imgLayoutEdit?.isEnabled = isProcessing != true
        }

        getTheBinding()?.imgLayoutEdit?.setOnClickWithDelay(100){
            // The edit button alternates: the first tap enters selection mode, the next selects
            // everything, and the one after enters selection again.
            if (clickSelectionState){
                getTheViewModel().enterSelection()
                VibrateUtils.vibrate(20)
                clickSelectionState = false
            }else{
                getTheViewModel().selectAll()
                VibrateUtils.vibrate(8)
                clickSelectionState = true
            }
        }

        getTheBinding()?.layoutToolbarSelection?.closeImg?.setOnClickListener { finishSelection() }
        getTheBinding()?.layoutToolbarSelection?.selectionAll?.setOnClickWithDelay(100){
            // No value counts as false, so the first tap sets it to true.
            getTheViewModel().selectAllOnly.value = getTheViewModel().selectAllOnly.value != true
        }

        getTheBinding()?.imgLayoutChange?.let { img ->
            img.setImageResource(getTheViewModel().selectedIdState.value.takeIf { it == false }?.let { R.drawable.ic_view_short } ?: R.drawable.ic_view_big)
            val padding = 5f.dp2px
            img.setPaddings(padding, padding, padding, padding)
            img.setOnClickWithDelay(200){
                getTheViewModel().changeListOrGrid()
                // The state is read again after the toggle so the icon follows the new layout.
                img.setImageResource(getTheViewModel().selectedIdState.value.takeIf { it == false }?.let { R.drawable.ic_view_short } ?: R.drawable.ic_view_big)
            }
        }
    }
    abstract fun closeAc()
    fun longClick(isAllSelected: Boolean = false){
        // Does nothing while the fragment is hidden, so a hidden fragment never enters selection
        // mode.
        if (!this.isVisible) return
        // From now on a tap submits the item to the selection instead of opening it.
        listAdapter?.clickListener = { item -> getTheViewModel().submit(item) }
        listAdapter?.setRoomToRecycleViewInfo { true }
        getTheViewModel().isSelectionMode.value = true
        if (isAllSelected) getTheViewModel().selectAll()
    }
    abstract fun setImageResourceByGetFileType()
    abstract fun setFolderLayoutManagerIsTrue()
    abstract fun setFolderLayoutManagerIsFalse()

    abstract fun onKeyBackByAcVm()

    abstract fun setEditStateByAcVm(isEdit: Boolean)

    abstract fun getType(): Int

    /** 删除，子层级可直接重写 */
    open fun delete() {
        NotepadDeleteDialog(requireActivity(), 0).apply {
            callback = { ok ->
                if (ok) lifecycleScope.launch {
                    getTheViewModel().delete { finishSelection() }
                }
                Unit
            }
        }.show()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        initToolBar()
        initRecycleView()

        getTheViewModel().selectedCount.observe(this@InFolderFragment) { cnt ->
            getTheBinding()?.layoutToolbarSelection?.selectionAll?.contentDescription = cnt.toString()
        }

        getTheViewModel().clickedCount.observe(this@InFolderFragment) { cnt ->
            getTheBinding()?.layoutToolbarSelection?.selectionNumberText?.text = cnt.toString()
        }

        setImageResourceByGetFileType()

        // Starts false and is reset at the start of every menu animation, so taps on the add menu
        // are ignored until switchMenu reports its end.
        var animationIsEnd: Boolean = false
        val viewGroupYList: ArrayList<View> = ArrayList<View>()
        getTheBinding()?.constraintAddSystemFile?.let(viewGroupYList::add)
        getTheBinding()?.constraintAddCameraFile?.let(viewGroupYList::add)
        val aniStarXList: ArrayList<Float> = ArrayList<Float>()
        // Start offsets are only given in right-to-left layouts; otherwise the list stays empty.
        if (ViewUtils.isLayoutRtl()) {
            aniStarXList.add(70f)
            aniStarXList.add(10f)
        }
        getTheViewModel().isCameraEnabled.observe(this@InFolderFragment) { isOpen ->
            animationIsEnd = false
            switchMenu(isOpen, viewGroupYList, aniStarXList) { _, _ ->
                animationIsEnd = true
            }
        }
        getTheBinding()?.imgAddFile?.setOnThrottledClick(100) {
            if (animationIsEnd) getTheViewModel().isCameraEnabled.value = getTheViewModel().isCameraEnabled.value != true
        }

        getTheBinding()?.addFunBackground?.setOnThrottledClick(100) {
            if (animationIsEnd) getTheViewModel().isCameraEnabled.value = false
        }

        getTheBinding()?.constraintAddSystemFile?.setOnThrottledClick(100) {
            if (animationIsEnd) {
                getTheViewModel().isCameraEnabled.value = false
                startFileSelection()
            }
        }
        getTheBinding()?.constraintAddCameraFile?.setOnThrottledClick(200) {
            if (!animationIsEnd) return@setOnThrottledClick
            // The camera is refused while a background task is running.
            if (!TaskStatus.isIdle()) {
                ToastUtil.showToast(text(R.string.A_task_is_in_progress_please_wait))
                return@setOnThrottledClick
            }
            getTheViewModel().isCameraEnabled.value = false
            AdClickTracker.clicked = false
            // The returned Uri is kept for the capture result and is null when no launcher was
            // set.
            uri = launcher?.let { startCamera(it) }
            DebugLog.logSecondary("constraintAddCameraFile", javaClass.simpleName)
        }

        getTheViewModel().isSelectionMode.observe(this@InFolderFragment) { isSelection ->
            setEditStateByAcVm(isSelection)
            getTheBinding()?.addProcessLayout?.root?.visibility = if (isSelection) View.VISIBLE else View.GONE
            getTheBinding()?.imgAddFile?.visibility = if (isSelection) View.GONE else View.VISIBLE
        }

        getTheBinding()?.addProcessLayout?.let {
            it.move.setOnClickAction { move() }
            it.restore.setOnClickAction { unHide() }
            it.delete.setOnClickAction { delete() }
            it.rename.setOnClickAction { rename() }
        }

        getTheViewModel().isProcessing.observe(this@InFolderFragment) { isProcessing ->
            getTheBinding()?.addProcessLayout?.restore?.isEnabled = isProcessing != true
        }

        // 0：普通打开，1：列表自带的回调
        getTheViewModel().pagingState.observe(this@InFolderFragment) { state ->
            when (state) {
                0 -> listAdapter?.clickListener = { item ->
                    item?.let { lifecycleScope.launch { RouteToItemLambda(this@InFolderFragment, it)() } }
                    Unit
                }
                1 -> listAdapter?.clickListener = { item -> getTheViewModel().submit(item) }
            }
        }
        getTheViewModel().itemCount.observe(this@InFolderFragment) { count ->
            getTheBinding()?.textEmptyHint?.text = count.toString()
        }

        // Each file whose mark changed is redrawn.
        lifecycleScope.launch {
            getTheViewModel().selectionLiveData.collect { item ->
                listAdapter?.toggleSelection(item)
            }
        }

        // 0：普通点击，1：进入多选
        getTheViewModel().clickMode.observe(this@InFolderFragment) { mode ->
            when (mode) {
                0 -> listAdapter?.clickListener = { item ->
                    item?.let { lifecycleScope.launch { RouteToItemLambda(this@InFolderFragment, it)() } }
                    Unit
                }
                1 -> longClick()
            }
        }

        // Observed with the activity's lifecycle, so toasts keep showing after this fragment's
        // view is gone.
        getTheViewModel().liveToastData.observe(requireActivity()) {
            ToastUtil.showToast(it)
        }

    }


    abstract fun getTheViewModel(): BaseHideListViewModel

    abstract fun getTheBinding(): FragmentHideListInFolderBinding?

    open fun startSystemCameraPhoto(launcher: CameraResultLauncher): Uri {
        return ViewAnimator.createSystemPhotoUri(launcher)
    }

    open fun startSystemCameraVideo(launcher: CameraResultLauncher): Uri {
        return ViewAnimator.createSystemVideoUri(launcher)
    }
    abstract fun startCamera(launcher: CameraResultLauncher): Uri?

    open fun switchMenu(
        t: Boolean,
        _viewGroupYList: ArrayList<View>,
        _aniStarXList: ArrayList<Float>?,
        onEnd: (Boolean, Boolean) -> Unit
    ) {
        ViewAnimator.switchMenuAnimation(
            t,
            _viewGroupYList,
            _aniStarXList,
            onEnd
        )
    }


    open fun startFileSelection() {}

    /** 处理部分 */
    open fun rename() {

        // 弹出输入框
        FolderDialog(
            requireActivity(),
            3,
            false
        ).apply {
            progressBarLazy = { newName: String? ->
                lifecycleScope.launch {
                    getTheViewModel().updateMediaNameByCheckFile(newName) {
                        finishSelection()
                    }
                }
            }
        }.show()
    }
    abstract suspend fun routerStart(type: Int): Any?

    open fun move() {
        // isInitialized becomes true once isProcessing has been given any value, even false, and
        // from then on this returns without moving.
        if (getTheViewModel().isProcessing.isInitialized) return
        lifecycleScope.launch {
            FolderListLoadContinuation(this@InFolderFragment).run()
        }
    }

    open fun unHide() {
        ConfirmDialog(requireActivity(), 1).apply {
            listener = { ok: Boolean ->
                if (ok) lifecycleScope.launch {
                    getTheViewModel().unHide { finishSelection() }
                }
            }
        }.show()
    }

    open fun startX(x: Float, targetView: View) {
        ViewAnimator.translateX(x, targetView)
    }

    /** 取消所有选中 */
    fun finishSelection() {
        // Ignored when the fragment is not visible, so selection marks and counts then stay as
        // they are.
        if (!this.isVisible) return
        getTheViewModel().clearSelectionMarks()
        listAdapter?.setRoomToRecycleViewInfo { false }
        // Both counters go back to 0, and the toolbar texts show 0.
        getTheViewModel().selectedCount.value = 0
        getTheViewModel().clickedCount.value = 0
        getTheViewModel().isSelectionMode.value = false
    }

    companion object {
        /** The camera entry of the add menu (once the menu animation has ended). */
        @JvmStatic
        fun handleAnimationClick(animationIsEnd: kotlin.jvm.internal.Ref.BooleanRef, fragment: InFolderFragment<*>, view: View) {
            if (!animationIsEnd.element) return
            if (!TaskStatus.isIdle()) {
                ToastUtil.showToast(text(R.string.A_task_is_in_progress_please_wait))
                return
            }
            fragment.getTheViewModel().isCameraEnabled.value = false
            AdClickTracker.clicked = false
            fragment.uri = fragment.launcher?.let { fragment.startCamera(it) }
        }
    }
}
