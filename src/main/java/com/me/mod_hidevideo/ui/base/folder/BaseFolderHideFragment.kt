/*
 * Abstract base for a fragment that shows folders in a two-column grid and switches it between
 * browsing and a multi-select edit mode. initView builds the adapter and grid, then observes the
 * view model's counters, edit state and app-wide events. initData starts the folder load and wires
 * refreshes of the adapter. The selectedCount counter sets how taps behave: enterEditMode sets it
 * to 1, and resetState sets it back to 0, which restores opening a folder on tap. Mode and editing
 * state are shared with the host activity through stateViewModel.
 */
package com.me.mod_hidevideo.ui.base.folder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.view.util.SpacingItemDecoration
import com.almevio.framework.base.BaseFragment
import com.me.mod_hidevideo.databinding.FragmentFolderListBinding
import com.me.mod_hidevideo.ui.FolderHideStateViewModel
import com.me.mod_notepad.preview.ViewHelper
import app.sort2.SortVideoDialog as SortDialog
import kotlinx.coroutines.launch
import ui.folder.FolderListAdapter
import app.folder.FolderItem
import util.runAfterDelay

abstract class BaseFolderHideFragment<V : ViewBinding> : BaseFragment<V>() {

    /**
     * Scoped to the activity, so the host and any sibling fragments read and write the same mode,
     * previousMode and editing values.
     */
    val stateViewModel: FolderHideStateViewModel by activityViewModels()

    abstract val viewModel: BaseFolderViewModel

    abstract val fileType: Int

    /**
     * Nullable, and every use in this class goes through ?., so anything that runs without a
     * binding is skipped.
     */
    abstract val binding: FragmentFolderListBinding?

    var folderAdapter: FolderListAdapter? = null

    /** 网格列数 */
    private val gridNumber = 2

    // ─────────────── Lifecycle & Init ───────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // 视图模型层数据初始化
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the suspend load is cancelled if the fragment's lifecycle
            // is destroyed first.
            loadFolders(this@BaseFolderHideFragment)
        }

        // These observers use the fragment itself as owner, so they stay registered until
        // onDestroy, not just while the view exists.
        viewModel.folders.observe(this) { folderAdapter?.submit(it) }
        viewModel.folderFlow.observe(this) { folderAdapter?.notifyDataSetChanged(); FolderFragmentCallback(this, 1).invoke(it) }
        viewModel.selectedFolderId.observe(this) { folderAdapter?.notifyDataSetChanged() }
        viewModel.pendingFolderId.observe(this) { }
        viewModel.selectedFiles.observe(this) { }
        viewModel.lastAction.observe(this) { FolderFragmentCallback(this, 3).invoke(it) }
    }

    override fun initView(view: View, saveInstance: Bundle?) {
        // 初始化 RecyclerView
        folderAdapter = FolderListAdapter(FolderListAdapter.diffCallback)
        folderAdapter?.longListener = FolderItemListener(this, 1)
        binding?.folderRc?.apply {
            // The decoration is given the same column count as the layout manager, so the spacing
            // matches the two columns.
            layoutManager = GridLayoutManager(requireContext(), gridNumber)
            addItemDecoration(SpacingItemDecoration(gridNumber))
            adapter = folderAdapter
        }

        // 观察 ViewModel 的状态
        viewModel.run {
            // Values 0 and 1 both redraw the whole grid after a 500 ms delay, and any other value
            // is ignored; onPathChanged holds the same rule.
            visibleCount.observe(this@BaseFolderHideFragment) {
                when (it) {
                    0 -> folderAdapter?.let { adapter ->
                        runAfterDelay(adapter, 500L) { folderAdapter?.notifyDataSetChanged() }
                    }
                    1 -> folderAdapter?.let { adapter ->
                        runAfterDelay(adapter, 500L) { folderAdapter?.notifyDataSetChanged() }
                    }
                }
            }
            selectedCount.observe(this@BaseFolderHideFragment) {
                when (it) {
                    // "." matches no case in handleToolbarEvent, so this only restores the
                    // listener that opens a folder on tap.
                    0 -> handleToolbarEvent(".")
                    // 多选模式下条目点击不跳转
                    1 -> {
                        // enterEditMode sets selectedCount to 1 before it assigns its own
                        // selecting listener, so that listener replaces this no-op.
                        folderAdapter?.itemListener = {}
                    }
                }
            }
        }

        // 按钮点击事件绑定
        binding?.layoutGroup?.delete?.let {
            // All three bottom-bar buttons ignore repeat taps within 200 ms.
            ViewHelper.setDebouncedClick(it, 200L, FolderFragmentCallback(this, 11))
        }
        binding?.layoutGroup?.rename?.let {
            ViewHelper.setDebouncedClick(it, 200L, FolderFragmentCallback(this, 12))
        }
        binding?.layoutGroup?.restore?.let {
            ViewHelper.setDebouncedClick(it, 200L, FolderFragmentCallback(this, 13))
        }

        // 状态监听
        viewModel.editMode.observe(viewLifecycleOwner) { folderAdapter?.notifyDataSetChanged(); FolderFragmentCallback(this, 9).invoke(it) }
        viewModel.pendingOperation.observe(this) { FolderFragmentCallback(this, 10).invoke(it) }

        // 文件夹名 UI 更新
        viewModel.folderNames.observe(viewLifecycleOwner) { folderAdapter?.notifyDataSetChanged() }

        // 全局事件监听
        ViewHelper.getEvent(
            Any::class.java, "Finish_Selection/videoActivity/videoListFragment"
        ).observe(viewLifecycleOwner) { closeButtonClickByAc() }

        // These events are app-wide, so each handler checks isVisible and only the fragment on
        // screen reacts.
        ViewHelper.getEvent(
            Any::class.java, "Selection_All_File/videoActivity/videoListFragment"
        ).observe(viewLifecycleOwner) { selectionAll() }

        ViewHelper.getEvent(
            Any::class.java, "Sort_Folder_List_FA"
        ).observe(viewLifecycleOwner) { sortFolder() }

        ViewHelper.getEvent(
            Any::class.java, "Edit_File/videoActivity/FolderListFragment"
        ).observe(viewLifecycleOwner) { editFolderByActivityToolBar(it.toString()) }

        // 注册添加文件夹
        registerAddFolder()
    }

    // ─────────────── 必须由子类实现 ───────────────

    abstract fun registerAddFolder()

    abstract fun setSort(sortMode: String)

    /** 点击事件路由 */
    abstract fun jumpInFolder(path: String)

    /**
     * Setting selectedCount to 0 fires its observer, which puts tap-to-open back on the items.
     */
    fun resetState() {
        viewModel.updateFolderList()
        viewModel.run {
            visibleCount.value = 0
            selectedCount.value = 0
        }
    }

    override fun onDestroy() {
        resetState()
        super.onDestroy()
    }

    // 退出多选并恢复之前的模式
    fun closeButtonClickByAc() {
        // Without this check, a hidden fragment would also leave edit mode and overwrite the
        // shared mode.
        if (isVisible) {
            viewModel.editMode.value = false
            resetState()
            stateViewModel.run {
                // This undoes enterEditMode: mode goes back to previousMode and editing returns to
                // true.
                mode.value = previousMode.value
                editing.value = true
            }
        }
    }

    fun editFolderByActivityToolBar(event: String) {
        if (isVisible) {
            handleToolbarEvent(event)
        }
    }

    // 全选 / 取消全选切换
    fun selectionAll() {
        if (isVisible) {
            // allSelected has three states. True clears the selection, false selects every folder,
            // and null only becomes false, so a first call selects nothing.
            val allSelected = viewModel.allSelected
            when (allSelected.value) {
                true -> {
                    viewModel.resetCounts()
                    allSelected.value = false
                }
                false -> {
                    viewModel.run {
                        repository.clear()
                        folderCounts.clear()
                        // Each folder name is offered to repository with a count of 1. For folders
                        // A and B, folderCounts becomes {A: 1, B: 1} before applyFolderCounts
                        // runs. If folders is null, nothing is added, but allSelected still
                        // becomes true.
                        folders.value?.map {
                            repository.offer(it.folderName)
                            folderCounts[it.folderName] = 1
                        }
                        applyFolderCounts()
                    }
                    allSelected.value = true
                }
                null -> allSelected.value = false
            }
        }
    }

    fun sortFolder() {
        if (isVisible) {
            // The dialog receives fileType, and the mode the user picks is passed to the
            // subclass's setSort.
            val dialog = SortDialog(requireActivity(), fileType)
            dialog.onSortChanged = { setSort(it) }
            dialog.show()
        }
    }

    fun handleToolbarEvent(event: String) {
        // Every call first restores tap-to-open. Only the edit event then goes on to
        // enterEditMode, which replaces this listener.
        folderAdapter?.itemListener = { jumpInFolder(it.folderName) }
        when (event) {
            "Tag/Edit_Folder_Mark/FolderListFragment" -> {
                enterEditMode(this)
                viewModel.resetCounts()
            }
        }
    }

    companion object {
        /** What the grid does when visibleCount turns [newIndex]: 0 and 1 redraw it shortly after. */
        @JvmStatic
        fun onPathChanged(fragment: BaseFolderHideFragment<*>, newIndex: Int?) {
            // Same rule as the visibleCount observer in initView, so both paths redraw the grid
            // alike.
            when (newIndex) {
                0, 1 -> fragment.folderAdapter?.let { adapter ->
                    runAfterDelay(adapter, 500L) { fragment.folderAdapter?.notifyDataSetChanged() }
                }
            }
        }

        /** Shows [items] in the grid. */
        @JvmStatic
        fun submitFolderList(fragment: BaseFolderHideFragment<*>, items: List<FolderItem>) {
            fragment.folderAdapter?.submit(items)
        }

        /** What the tab does when selectedCount turns [selectCount]: 0 leaves selection, 1 enters it. */
        @JvmStatic
        fun onSelectionModeChanged(fragment: BaseFolderHideFragment<*>, selectCount: Int?) {
            when (selectCount) {
                // Same rule as the selectedCount observer in initView.
                0 -> fragment.handleToolbarEvent(".")
                1 -> fragment.folderAdapter?.itemListener = {}
            }
        }

        /** Selection mode of the folders tab: the toolbar, the bottom bar and taps that choose. */
        @JvmStatic
        fun enterEditMode(target: BaseFolderHideFragment<*>) = with(target) {
            // Setting selectedCount to 1 triggers the observer that blanks taps, so the listener
            // must be assigned after this block.
            viewModel.run {
                visibleCount.value = 1
                selectedCount.value = 1
                editMode.value = true
            }
            // A tap passes the item's index in adapter.data to FolderItemListener, so tapping
            // selects the folder instead of opening it.
            folderAdapter?.itemListener = { item ->
                folderAdapter?.let { adapter -> FolderItemListener(this, 1).onItemClick(adapter, requireView(), adapter.data.indexOf(item)) }
            }
            stateViewModel.run {
                mode.value = 3
                // Set to false here. closeButtonClickByAc sets it back to true when edit mode is
                // left.
                editing.value = false
            }
        }

    }
}
