/*
 * Shows the files of one hidden folder as a paged list or grid and lets the user open, choose,
 * move, put back, delete or rename them, or add files from the system picker or the camera.
 * initView builds the toolbar and recycler view, then observes the view model's LiveData, so most
 * screen changes flow from a view model value into a binding view. Taps go the other way: they
 * write view model values or hand off to InFolderActionHandler with a numeric code. initData feeds
 * the view model's paging flow into listAdapter, and the companion functions swap the adapter's
 * click listener as the tap mode changes. Subclasses supply the view model, the binding, the
 * camera start and the back-key and edit-state handling.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dd.ViewAnimator
import com.almevio.framework.base.BaseFragment
import androidx.viewbinding.ViewBinding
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
import app.filedata.Choose
import kotlin.jvm.internal.Ref
import app.media3.MediaFiles
import processing.TaskStatus
import app.result.CameraResultLauncher
import toast.ToastUtil
import firestore.model.AdClickTracker

abstract class InFolderFragment<T : ViewBinding> : BaseFragment<T>() {


    /**
     * Created by initRecycleView and null before that, so paging data or listener changes that
     * arrive earlier are dropped by the safe calls.
     */
    var listAdapter: SelectionItemHolder? = null


    /**
     * Nothing here assigns it; initLauncher is the hook where a subclass can. While it is null,
     * handleAnimationClick leaves uri null and starts no camera.
     */
    var launcher: CameraResultLauncher? = null
    /**
     * Holds the Uri from startCamera for the latest camera launch. It is null when no launcher was
     * set or startCamera returned null.
     */
    var uri: Uri? = null
    /**
     * Flipped on every call of handleViewClicked: true means the next call enters selection, false
     * means it selects all.
     */
    var clickSelectionState: Boolean = true
    override fun initData() {
        lifecycleScope.launch {
            // collectLatest cancels a submitData still running when newer PagingData arrives, and
            // the collection ends with the fragment's lifecycleScope.
            getTheViewModel().pagingFlow.collectLatest { listAdapter?.submitData(it) }
        }
        onKeyBackByAcVm()
    }


    open fun initLauncher() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so a subclass's launcher setup happens before the base
        // creation steps.
        initLauncher()
        super.onCreate(savedInstanceState)
    }


    open fun initRecycleView() {
        val mRecyclerView = getTheBinding()?.hideListRc
        // Builds a new adapter on each call; the layout observer below attaches whichever adapter
        // listAdapter holds when it fires.
        listAdapter = SelectionItemHolder()
        listAdapter?.longClickListener = InFolderActionHandler(this, 17)

        val theViewModel = getTheViewModel()

        val state = theViewModel.selectedIdState
        // true gives a 3-column grid with layoutMode 2; false gives a vertical list with
        // layoutMode 1. Both the layout manager and the adapter are set again on every change.
        state.observe(this) { isSingle ->
            val manager: LinearLayoutManager = when (isSingle) {
                true -> GridLayoutManager(requireContext(), 3).also { listAdapter?.layoutMode = 2 }
                false -> LinearLayoutManager(requireContext(), 1, false).also { listAdapter?.layoutMode = 1 }
            }
            mRecyclerView?.layoutManager = manager
            mRecyclerView?.adapter = listAdapter
        }
    }

    open fun initToolBar(){
        getTheBinding()?.imgBack?.setOnClick(InFolderActionHandler(this, 3))

        // storagePath is read while holding MediaFiles.lock.
        getTheBinding()?.textFolderName?.text = synchronized(MediaFiles.lock){
            MediaFiles.storagePath
        }

        // The edit button is enabled only while isProcessing is false or null, so an edit cannot
        // start during a running job.
        getTheViewModel().isProcessing.observe(this@InFolderFragment) { isProcessing ->
            getTheBinding()?.imgLayoutEdit?.isEnabled = isProcessing != true
        }

        getTheBinding()?.imgLayoutEdit?.setOnClickWithDelay(100, InFolderActionHandler(this, 6))

        getTheBinding()?.layoutToolbarSelection?.closeImg?.setOnClickListener { finishSelection() }
        getTheBinding()?.layoutToolbarSelection?.selectionAll?.setOnClickWithDelay(100){
            // Null counts as false, so the first tap sets true. The selectAllOnly observer in
            // initView then chooses or clears every file.
            getTheViewModel().selectAllOnly.value = getTheViewModel().selectAllOnly.value != true
        }

        // The icon is ic_view_short only when selectedIdState is false, and ic_view_big for true
        // or null. The click handler makes the same choice again after changeListOrGrid, so the
        // icon follows the new state.
        getTheBinding()?.imgLayoutChange?.let { img ->
            img.setImageResource(getTheViewModel().selectedIdState.value.takeIf { it == false }?.let { R.drawable.ic_view_short } ?: R.drawable.ic_view_big)
            // 5 dp converted to pixels and used on all four sides.
            val padding = 5f.dp2px
            img.setPaddings(padding, padding, padding, padding)
            img.setOnClickWithDelay(200){
                getTheViewModel().changeListOrGrid()
                img.setImageResource(getTheViewModel().selectedIdState.value.takeIf { it == false }?.let { R.drawable.ic_view_short } ?: R.drawable.ic_view_big)
            }
        }
    }
    abstract fun closeAc()
    fun longClick(isAllSelected: Boolean = false){
        // Returns while the fragment is not visible, so a late callback cannot switch a hidden
        // screen into selection mode.
        if (!this.isVisible) return
        listAdapter?.clickListener = InFolderActionHandler(this, 7)
        // Passes a lambda returning true; finishSelection passes one returning false, so these two
        // calls form the on and off pair around selection mode.
        listAdapter?.setRoomToRecycleViewInfo { true }
        getTheViewModel().isSelectionMode.value = true
        // selectAll runs after isSelectionMode is set, so with isAllSelected every file is chosen
        // once selection mode is on.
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
            callback = InFolderActionHandler(this@InFolderFragment, 22)
        }.show()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Runs before the observers below, so listAdapter exists by the time they touch it.
        initToolBar()
        initRecycleView()

        // The selected count appears only as the select-all button's contentDescription, while
        // clickedCount below is the visible number.
        getTheViewModel().selectedCount.observe(this@InFolderFragment) { cnt ->
            getTheBinding()?.layoutToolbarSelection?.selectionAll?.contentDescription = cnt.toString()
        }

        getTheViewModel().clickedCount.observe(this@InFolderFragment) { cnt ->
            getTheBinding()?.layoutToolbarSelection?.selectionNumberText?.text = cnt.toString()
        }
        // fileScanner has three observers: two handler codes and the adapter refresh below. Each
        // observer gets every new value.
        getTheViewModel().fileScanner.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 4)))
        getTheViewModel().fileScanner.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 13)))
        // Each change of the choice is redrawn.
        getTheViewModel().fileScanner.observe(this@InFolderFragment) { list ->
            listAdapter?.showChosen(list.filterIsInstance<Choose>().map { it.hideRoomInfo })
        }
        // "Select all" chooses every file; tapped again, it leaves every file unchosen.
        getTheViewModel().selectAllOnly.observe(this@InFolderFragment) { all ->
            lifecycleScope.launch {
                // The launch gives FolderItemsCollector.collect and the reset lambda a coroutine.
                // SelectionResetLambda(...) builds a lambda, and the trailing () calls it.
                if (all) FolderItemsCollector.collect(getTheViewModel()) else SelectionResetLambda(getTheViewModel())()
            }
        }

        setImageResourceByGetFileType()

        // Starts false; the end of the closing menu animation sets it, so taps on the add menu are
        // ignored until then.
        val animationIsEnd = Ref.BooleanRef()
        // Views the menu animation moves, with the system file entry first and the camera entry
        // second. A binding view that is null is simply left out.
        val viewGroupYList: ArrayList<View> = ArrayList<View>()
        getTheBinding()?.constraintAddSystemFile?.let(viewGroupYList::add)
        getTheBinding()?.constraintAddCameraFile?.let(viewGroupYList::add)
        val aniStarXList: ArrayList<Float> = ArrayList<Float>()
        // In a right-to-left layout the two entries get start X values 70 and 10, in list order.
        // In any other layout the list stays empty.
        if (ViewUtils.isLayoutRtl()) {
            aniStarXList.add(70f)
            aniStarXList.add(10f)
        }
        // FolderActionCallback receives the same lists and the same flag object as the click
        // listeners below, so they share one animation state.
        getTheViewModel().isCameraEnabled.observe(this@InFolderFragment,
            Observer(FolderActionCallback(0, this@InFolderFragment, viewGroupYList, aniStarXList, animationIsEnd)))
        // All four targets share animationIsEnd and differ only by index 0 to 3. The camera entry
        // passes 200 where the others pass 100.
        getTheBinding()?.imgAddFile?.setOnThrottledClick(100, FolderActionClickListener(animationIsEnd, this@InFolderFragment, 0))
        getTheBinding()?.addFunBackground?.setOnThrottledClick(100, FolderActionClickListener(animationIsEnd, this@InFolderFragment, 1))
        getTheBinding()?.constraintAddSystemFile?.setOnThrottledClick(100, FolderActionClickListener(animationIsEnd, this@InFolderFragment, 2))
        getTheBinding()?.constraintAddCameraFile?.setOnThrottledClick(200, FolderActionClickListener(animationIsEnd, this@InFolderFragment, 3))

        getTheViewModel().isSelectionMode.observe(this@InFolderFragment) { isSelection ->
            setEditStateByAcVm(isSelection)
            // In selection mode the action bar shows and the add button hides; leaving selection
            // mode reverses both.
            getTheBinding()?.addProcessLayout?.root?.visibility = if (isSelection) View.VISIBLE else View.GONE
            getTheBinding()?.imgAddFile?.visibility = if (isSelection) View.GONE else View.VISIBLE
        }

        getTheBinding()?.addProcessLayout?.let {
            it.move.setOnClickAction(InFolderActionHandler(this@InFolderFragment, 9))
            it.restore.setOnClickAction(InFolderActionHandler(this@InFolderFragment, 10))
            it.delete.setOnClickAction(InFolderActionHandler(this@InFolderFragment, 11))
            it.rename.setOnClickAction(InFolderActionHandler(this@InFolderFragment, 12))
        }

        // Restore is disabled while a job runs, like the edit button.
        getTheViewModel().isProcessing.observe(this@InFolderFragment) { isProcessing ->
            getTheBinding()?.addProcessLayout?.restore?.isEnabled = isProcessing != true
        }
        // The progress of a put-back job, and of a move of 100 files or more.
        getTheViewModel().photoCountLiveData.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 15)))
        getTheViewModel().hiddenStateLiveData.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 18)))

        // 0：普通打开，1：列表自带的回调
        getTheViewModel().pagingState.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 0)))
        // The empty hint shows the item count as its text.
        getTheViewModel().itemCount.observe(this@InFolderFragment) { count ->
            getTheBinding()?.textEmptyHint?.text = count.toString()
        }

        // 0：普通点击，1：进入多选
        getTheViewModel().clickMode.observe(this@InFolderFragment, Observer(InFolderActionHandler(this@InFolderFragment, 8)))

        // The activity is the owner here, so toasts keep showing while the activity lives, even
        // after this fragment's view is gone.
        getTheViewModel().liveToastData.observe(requireActivity()) {
            ToastUtil.showToast(it)
        }

    }


    abstract fun getTheViewModel(): BaseHideListViewModel

    abstract fun getTheBinding(): FragmentHideListInFolderBinding?

    open fun startSystemCameraPhoto(launcher: CameraResultLauncher): Uri {
        // Both default starts return the Uri that ViewAnimator makes for the launcher; startCamera
        // is abstract and may use either.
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
        // Forwards every argument unchanged; onEnd receives two Booleans from the animation.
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
            progressBarLazy = InFolderActionHandler(this@InFolderFragment, 14)
        }.show()
    }
    abstract suspend fun routerStart(type: Int): Any?

    open fun move() {
        // Returns without moving while isProcessing is true.
        if (getTheViewModel().isProcessing.value == true) return
        lifecycleScope.launch {
            FolderListLoadContinuation(this@InFolderFragment).run()
        }
    }

    open fun unHide() {
        ConfirmDialog(requireActivity(), 1).apply {
            listener = InFolderActionHandler(this@InFolderFragment, 1)
        }.show()
    }

    open fun startX(x: Float, targetView: View) {
        ViewAnimator.translateX(x, targetView)
    }

    /** 取消所有选中 */
    fun finishSelection() {
        if (!this.isVisible) return
        // Clears the marks, turns the adapter flag off and sets both counters to 0 before
        // isSelectionMode becomes false.
        getTheViewModel().clearSelectionMarks()
        listAdapter?.setRoomToRecycleViewInfo { false }
        getTheViewModel().selectedCount.value = 0
        getTheViewModel().clickedCount.value = 0
        getTheViewModel().isSelectionMode.value = false
    }

    companion object {
        /** What a tap does for tap state [state]: 0 opens the file, 1 chooses it. */
        @JvmStatic
        fun handleCountChanged(fragment: InFolderFragment<*>, state: Int?) {
            // Any other state, null included, leaves the current listener in place.
            when (state) {
                0 -> fragment.listAdapter?.clickListener = InFolderActionHandler(fragment, 20)
                1 -> fragment.listAdapter?.clickListener = InFolderActionHandler(fragment, 7)
            }
        }

        /** Click mode [mode]: 0 a tap opens the file, 1 enters selection. */
        @JvmStatic
        fun handleModeChanged(fragment: InFolderFragment<*>, mode: Int?) {
            // Mode 1 calls longClick with its default, so selection starts with nothing chosen.
            // Other values, null included, change nothing.
            when (mode) {
                0 -> fragment.listAdapter?.clickListener = InFolderActionHandler(fragment, 20)
                1 -> fragment.longClick()
            }
        }

        @JvmStatic
        fun handleViewClicked(fragment: InFolderFragment<*>, view: View) {
            // Alternates on each call: enterSelection with a 20 ms vibration, then selectAll with
            // an 8 ms vibration, then back again.
            if (fragment.clickSelectionState){
                fragment.getTheViewModel().enterSelection()
                VibrateUtils.vibrate(20)
                fragment.clickSelectionState = false
            }else{
                fragment.getTheViewModel().selectAll()
                VibrateUtils.vibrate(8)
                fragment.clickSelectionState = true
            }
        }

        /** The camera entry of the add menu (once the menu animation has ended). */
        @JvmStatic
        fun handleAnimationClick(animationIsEnd: kotlin.jvm.internal.Ref.BooleanRef, fragment: InFolderFragment<*>, view: View) {
            // A tap before the menu animation has ended returns with no toast.
            if (!animationIsEnd.element) return
            // While another task runs, a toast asks the user to wait and no state changes.
            if (!TaskStatus.isIdle()) {
                ToastUtil.showToast(text(R.string.A_task_is_in_progress_please_wait))
                return
            }
            // isCameraEnabled is set to false before the launch, and the FolderActionCallback
            // observer reacts to that change.
            fragment.getTheViewModel().isCameraEnabled.value = false
            AdClickTracker.clicked = false
            // uri becomes null when launcher is null.
            fragment.uri = fragment.launcher?.let { fragment.startCamera(it) }
        }
    }
}
