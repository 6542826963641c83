/*
 * Shows a paged list of hidden files and lets the user switch between browsing them and
 * multi-selecting them to delete, restore, rename or move. Paging output, view-model result flows
 * and LiveData refresh the adapter, and counts, loading state and page mode are copied into the
 * activity-shared StateViewModel. Selection is driven by two view-model values, selectState and
 * clickState: longClick and finishSelection set them, and the observers in initView turn them into
 * adapter behaviour. A restore passes its job to ProcessFileService through locked TaskStatus
 * fields before the service starts, while the other actions run on the view-model scope.
 */
package com.me.mod_hidevideo.ui.base.file_list

import hidevideo.list.SelectionItemHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import dd.ViewAnimator
import app.ui.LoadingDialogManager
import com.almevio.framework.base.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.AppHolder
import com.bumptech.glide.PermissionHelper
import com.me.mod_hidevideo.databinding.FragmentVideoListBinding
import com.me.mod_hidevideo.ui.StateViewModel
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import com.me.mod_hidevideo.ui.service.ProcessFileService
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.hidefile.HideOrUnHide
import com.almevio.framework.permission.PermissionType
import app.sort2.SortVideoDialog as SortDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.analytics.AppSettings
import app.process.DataFileProcessKey as ProcessProgress
import app.process.ProgressEvents
import app.hidefile.HideRequest
import app.filedata.Choose
import processing.TaskStatus
import app.process.FileProcessingDialog
import com.bumptech.glide.dp2px
import androidx.paging.PagingSource
import android.os.Parcelable
import app.ui.DebugLog
import outline.RoundedOutlineProvider

/**
 * Subclasses supply the binding, view model, empty layout and the launcher and media hooks;
 * onCreate calls initLauncher before it creates the adapter or calls the superclass onCreate.
 */
abstract class BaseHideFragment<V : ViewBinding> : BaseFragment<V>() {
	var launcher: ActivityResultLauncher<Uri>? = null
	var mAdapter: SelectionItemHolder? = null
	var mediaURI: Uri? = null
	/**
	 * Scoped to the activity, so every fragment of the same activity reads and writes the same
	 * counts, modes and loading flag.
	 */
	val stateViewModel: StateViewModel by activityViewModels()
	/**
	 * Built on first read only, and it calls requireContext, so it must not be read before the
	 * fragment is attached.
	 */
	val defaultEmptyBinding: ViewBinding by lazy {
		getEmptyPagingDataDefLayout(requireContext())
	}

	/**
	 * Nullable, and every use goes through a safe call, so view work is skipped when there is no
	 * binding.
	 */
	abstract val binding: FragmentVideoListBinding?

	abstract val fileType: Int

	abstract val viewModel: HideFileViewModel

	abstract fun getEmptyPagingDataDefLayout(context: Context): ViewBinding

	abstract fun initLauncher()

	abstract fun registerActivityResult()

	abstract fun registerAddMedia()

	abstract fun registerCamera()

	abstract fun routerMedia(path: String?, checked: Boolean, id: Long)

	override fun onCreate(savedInstanceState: Bundle?) {
		initLauncher()
		mAdapter = SelectionItemHolder()
		// A long press enters selection mode and then toggles the pressed item, so the item starts
		// out selected; a null item only switches the mode.
		mAdapter?.longClickListener = { item -> longClick(); item?.let { mAdapter?.toggleSelection(it) } }
		// The scanner is cleared and then refilled from the adapter's current choices, so it
		// mirrors the selection rather than adding to it on each change.
		mAdapter?.onSelectionChanged = { count -> HideFragmentActionHandler(this, 19).invoke(count); viewModel.selectedCount.value = count; viewModel.scanner.clear(); mAdapter?.getChooses()?.forEach { viewModel.scanner.offer(it) } }
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	/**
	 * Each collector runs in lifecycleScope until the fragment is destroyed; rename refreshes only
	 * on a non-null result, while move and delete refresh on every emission.
	 */
	override fun initData() {
		paging()
		lifecycleScope.launch {
			mAdapter?.loadStateFlow?.collect {
				UpdateEmptyViewLambda(this@BaseHideFragment)()
			}
		}
		lifecycleScope.launch {
			viewModel.renameResult.collect { result ->
				if (result != null) mAdapter?.refresh()
			}
		}
		lifecycleScope.launch {
			viewModel.moveResult.collect { mAdapter?.refresh() }
		}
		lifecycleScope.launch {
			viewModel.deleteResult.collect { mAdapter?.refresh() }
		}
		viewModel.message.observe(this) { ToastUtils.showShort(it) }
		viewModel.totalCount.observe(this) { stateViewModel.totalCount.value = it }
		viewModel.error.observe(this) { ToastUtils.showShort(it) }
		viewModel.selectedCount.observe(this) { stateViewModel.selectedCount.value = it }
	}

	override fun initView(view: View, savedInstanceState: Bundle?) {
		// Stays true until the first onPagesUpdatedFlow emission below sets it false, and the
		// observer further down copies it into stateViewModel.
		viewModel.isLoading.value = true
		viewModel.processProgress.observe(this) { HideFragmentActionHandler(this, 10).invoke(it) }
		// Both flags lead to action code 7, and false values are ignored; onProcessConfirm decides
		// which of the two is set.
		viewModel.showProcessDialog.observe(this) { show ->
			if (show) HideFragmentActionHandler(this, 7).invoke(true)
		}
		viewModel.startProcess.observe(this) { start ->
			if (start) HideFragmentActionHandler(this, 7).invoke(true)
		}
		viewModel.hideResult.observe(this) { mAdapter?.refresh() }
		// A finished restore ends selection mode instead of refreshing the list.
		viewModel.restoreResult.observe(this) { finishSelection() }
		viewModel.dismissFlag.observe(this) { HideFragmentActionHandler(this, 22).invoke(it) }

		// Swap the layout manager whenever the shared grid mode changes
		val recyclerView = binding?.rvHideList
		// Observed with the view lifecycle as owner, so the mode change follows the fragment's
		// view; layoutMode 2 is grid and 1 is linear. The adapter is reattached
		// together with each new manager.
		stateViewModel.isGridMode.observe(viewLifecycleOwner) { isGrid ->
			val manager: LinearLayoutManager = when (isGrid) {
				true -> {
					val grid = GridLayoutManager(requireContext(), 3)
					mAdapter?.layoutMode = 2
					grid
				}
				false -> {
					val linear = LinearLayoutManager(requireContext())
					mAdapter?.layoutMode = 1
					linear
				}
			}
			recyclerView?.layoutManager = manager
			recyclerView?.adapter = mAdapter
		}

		// Each bottom-bar button passes its click to the handler with its own code: 2 delete, 3
		// restore, 4 rename, 5 move.
		binding?.layoutGroup?.delete?.let {
			ViewHelper.setOnSafeClick(it, 200L, HideFragmentActionHandler(this, 2))
		}
		binding?.layoutGroup?.restore?.let {
			ViewHelper.setOnSafeClick(it, 200L, HideFragmentActionHandler(this, 3))
		}
		binding?.layoutGroup?.rename?.let {
			ViewHelper.setOnSafeClick(it, 200L, HideFragmentActionHandler(this, 4))
		}
		binding?.layoutGroup?.move?.let {
			ViewHelper.setOnSafeClick(it, 200L, HideFragmentActionHandler(this, 5))
		}

		viewModel.selectState.observe(this) { state ->
			when (state) {
				0 -> mAdapter?.setRoomToRecycleViewInfo { false }
				1 -> longClick()
			}
		}
		// The item listener is replaced on each change: in state 0 a tap launches ItemActionTask
		// in lifecycleScope, and in state 1 it toggles the item.
		viewModel.clickState.observe(this) { state ->
			when (state) {
				0 -> mAdapter?.setIdListener { id -> lifecycleScope.launch { ItemActionTask(this@BaseHideFragment, id).run() } }
				1 -> mAdapter?.setIdListener { id -> mAdapter?.toggleSelection(id) }
			}
		}
		viewModel.isLoading.observe(this) { stateViewModel.isLoading.value = it }

		lifecycleScope.launch {
			mAdapter?.onPagesUpdatedFlow?.collect { viewModel.isLoading.value = false }
		}

		// These bus events are observed with the view lifecycle. The edit event passes the
		// activity tag so that longClick also refreshes the adapter.
		ViewHelper.getEvent(Any::class.java, "Sort_File/videoActivity/videoListFragment")
			.observe(viewLifecycleOwner) { sort() }
		ViewHelper.getEvent(Any::class.java, "Edit_File_LongClick/videoActivity/videoListFragment")
			.observe(viewLifecycleOwner) { longClick("Tag/isActivityEvent") }
		ViewHelper.getEvent(Any::class.java, "Finish_Selection/videoActivity/videoListFragment")
			.observe(viewLifecycleOwner) { finishSelection() }
		ViewHelper.getEvent(Any::class.java, "Selection_All_File/videoActivity/videoListFragment")
			.observe(viewLifecycleOwner) { selectionAll() }

		// The subclass registration hooks run last, after every observer above has been attached.
		registerAddMedia()
		registerCamera()
		registerActivityResult()
	}

	private val loadingDialog by lazy { LoadingDialogManager(requireActivity()) }

	fun showLoading() = loadingDialog.show(null)

	fun dismissLoading() = loadingDialog.hide()

	open fun startFileSelection() {}

	open fun startSystemCameraPhoto(launcher: ActivityResultLauncher<Uri>): Uri {
		return ViewAnimator.startSystemCameraPhoto(launcher)
	}

	open fun startSystemCameraVideo(launcher: ActivityResultLauncher<Uri>): Uri {
		return ViewAnimator.startSystemCameraVideo(launcher)
	}

	open fun startX(progress: Float, view: View) {
		ViewAnimator.startX(progress, view)
	}

	open fun switchMenu(currentPageMode: Boolean, viewList: ArrayList<View>, paramsList: ArrayList<Float>?, onEnd: (Boolean, Boolean) -> Unit) {
		ViewAnimator.switchMenu(currentPageMode, viewList, paramsList, onEnd)
	}

	/**
	 * Pages of 50 with placeholders; each loaded item is cast to Parcelable and converted on IO,
	 * and collectLatest drops the submission of an older PagingData as soon as a newer one
	 * arrives.
	 */
	fun paging() {
		val pagingFlow = Pager(PagingConfig(pageSize = 50, enablePlaceholders = true), null,
			PagingSourceFactory(this, 1) as () -> PagingSource<Int, Any>
		).flow
			.map { pagingData -> pagingData.map { InfoToItemConverter().convert(it as Parcelable) } }
			.flowOn(Dispatchers.IO)
		lifecycleScope.launch(Dispatchers.IO) {
			pagingFlow.collectLatest { mAdapter?.submitData(it) }
		}
	}

	/**
	 * Acts only on a confirmed type 1. The stored flag defaults to true, so the dialog is shown
	 * unless it was saved as false, in which case startProcess goes straight to action 7.
	 */
	fun onProcessConfirm(confirm: Boolean, type: Int) {
		if (confirm && type == 1) {
			if (AppSettings.store.decodeBool("processDialogKey/dialog", true)) {
				viewModel.showProcessDialog.value = true
			} else {
				viewModel.startProcess.value = true
			}
		}
	}

	/**
	 * Null or empty lists are ignored. Every choose is stamped with the type, and a restore first
	 * requests MANAGE permission and processes the list only in that callback.
	 */
	fun handleChooses(chooses: List<Choose>?, type: ChooseFileType) {
		if (!chooses.isNullOrEmpty()) {
			for (choose in chooses) {
				choose.chooseFileType = type
			}
			if (type == ChooseFileType.restoreFile) {
				PermissionHelper.request(PermissionType.MANAGE, requireActivity()) { processChooses(chooses) }
			} else {
				processChooses(chooses)
			}
		}
	}

	/**
	 * Dispatch uses the first item's type, so callers must pass a non-empty list of a single type;
	 * handleChooses guarantees both. finishSelection runs for every type, including NULL, right
	 * after the work is launched.
	 */
	fun processChooses(chooses: List<Choose>) {
		val viewModel = viewModel
		when (chooses[0].chooseFileType) {
			ChooseFileType.restoreFile -> {
				val files = chooses.map { it.hideRoomInfo }
				if (files.isNotEmpty()) {
					// Clears replayed progress from an earlier run before the new total is posted;
					// three files give ProcessProgress(3, 2).
					ProgressEvents.progressFlow.resetReplayCache()
					viewModel.processProgress.value = ProcessProgress(files.size, 2)
					// The restore job is handed to ProcessFileService through the shared task store
					synchronized(TaskStatus.selectedLock) {
						TaskStatus.selectedFiles = files
					}
					val request = HideRequest(HideOrUnHide.UNHIDE)
					synchronized(TaskStatus.requestLock) {
						TaskStatus.request = request
					}
					val sortType = viewModel.getSortType()
					synchronized(TaskStatus.taskIdLock) {
						TaskStatus.taskId = sortType
					}
					// Uses the application from AppHolder, or Utils.getApp when that is null.
					val intent = Intent(AppHolder.application ?: Utils.getApp(), ProcessFileService::class.java)
					(AppHolder.application ?: Utils.getApp()).startForegroundService(intent)
				}
			}
			ChooseFileType.renameFile -> {
				val id = chooses[0]?.hideRoomInfo?.id
				val name = chooses[0]?.hideRoomInfo?.oldName
				// When the id or the name is missing, renameResult is set to 0, which is non-null,
				// so the collector in initData still refreshes the list.
				if (name != null && id != null) {
					viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.renameFile(id, name) }
				} else {
					viewModel.renameResult.value = 0
				}
			}
			ChooseFileType.moveFileToFolder -> {
				val files = chooses.map { it.hideRoomInfo }
				viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.moveFiles(files) }
			}
			ChooseFileType.deleteFile -> {
				val files = chooses.map { it.hideRoomInfo }
				// Unlike rename and move, delete is launched without the IO dispatcher.
				viewModel.viewModelScope.launch { viewModel.deleteFiles(files) }
			}
			ChooseFileType.NULL -> {}
		}
		finishSelection()
	}

	/**
	 * Does nothing while the fragment is not visible. It turns on adapter selection, makes taps
	 * toggle items through clickState 1, sets page mode 3 and hides the state view.
	 */
	fun longClick(source: String? = null) {
		if (!isVisible) return
		mAdapter?.setRoomToRecycleViewInfo { true }
		viewModel.clickState.value = 1
		if (source == "Tag/isActivityEvent") {
			lifecycleScope.launch { mAdapter?.refresh() }
		}
		stateViewModel.pageMode.value = 3
		stateViewModel.isShowState.value = false
		binding?.layoutGroup?.root?.let { root ->
			// Already showing the bottom bar, nothing more to do
			if (root.visibility == View.VISIBLE) return
			ViewHelper.visible(root)
			val radius = 20f.dp2px
			// A rounded 20dp outline clips the bar; if the converted radius is not positive,
			// clipping is turned off.
			if (radius > 0) {
				root.outlineProvider = RoundedOutlineProvider(radius, 2)
				root.clipToOutline = true
			} else {
				root.clipToOutline = false
			}
		}
		DebugLog.d("PhotoFragment item long Click", DebugLog.TAG)
	}

	/**
	 * Reverses longClick: clears the view model's chooses on IO, hides the bar, sets both states
	 * to 0 and restores the default page mode. It is skipped while not visible.
	 */
	fun finishSelection() {
		if (!isVisible) return
		viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.clearChooses() }
		binding?.layoutGroup?.root?.let { ViewHelper.gone(it) }
		viewModel.selectState.value = 0
		viewModel.clickState.value = 0
		stateViewModel.pageMode.value = stateViewModel.defaultPageMode.value
		stateViewModel.isShowState.value = true
		DebugLog.d("PhotoFragment finishSelection", DebugLog.TAG)
	}

	fun selectionAll() {
		if (isVisible) {
			lifecycleScope.launch { mAdapter?.selectAll() }
		}
	}

	/**
	 * The dialog opens on the current sort type; a change is stored first and then the adapter is
	 * refreshed to reload its pages.
	 */
	fun sort() {
		if (isVisible) {
			val dialog = SortDialog(requireActivity(), viewModel.getSortType())
			dialog.onSortChanged = { sortType -> viewModel.updateSortType(sortType); mAdapter?.refresh() }
			dialog.show()
		}
	}

	/**
	 * Static versions of the selectState and clickState mappings in initView for callers that hold
	 * a fragment reference; a null or unlisted state does nothing.
	 */
	companion object {
		/** What the files tab does when its selection state turns [state]: 0 leaves selection, 1 enters it. */
		@JvmStatic
		fun onItemStateChanged(fragment: BaseHideFragment<*>, state: Int?) {
			when (state) {
				0 -> fragment.mAdapter?.setRoomToRecycleViewInfo { false }
				1 -> fragment.longClick()
			}
		}

		/** What a tap does for click state [state]: 0 opens the file, 1 chooses it. */
		@JvmStatic
		fun onSelectionStateChanged(fragment: BaseHideFragment<*>, state: Int?) {
			when (state) {
				0 -> fragment.mAdapter?.setIdListener { item -> fragment.lifecycleScope.launch { ItemActionTask(fragment, item).run() } }
				1 -> fragment.mAdapter?.setIdListener { item -> fragment.mAdapter?.toggleSelection(item) }
			}
		}
	}
}
