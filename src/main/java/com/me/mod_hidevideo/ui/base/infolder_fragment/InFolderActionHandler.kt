/*
 * Dispatches callbacks from the folder screen by an integer action code fixed at construction:
 * each invoke casts the untyped value to the type its branch expects, then drives the fragment,
 * its binding or its view model. The selection branches share view model state: itemSet,
 * fileScanner and the select or unselect calls, always followed by updateItemCounts. The branches
 * that edit records map items() to their hideRoomInfo, change them in place, pass them on and then
 * call finishSelection. A value of the wrong type makes its cast throw, and any code outside 0 to
 * 22 falls to the last branch, which needs a String.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.filedata.Choose
import app.filedata.ItemSelection
import app.process.DataFileProcessKey
import app.process.FileProcessingDialog
import app.process.ProcessingDialogState
import app.folder.dialog.FolderDialog
import app.recyclebin.RecycleBinRecord
import app.analytics.AppSettings
import toast.ToastUtil
import app.ui.DebugLog
import outline.RoundedOutlineProvider
import com.bumptech.glide.dp2px
import com.me.mod_hidevideo.R
import com.me.mod_hidevideo.ui.base.file_list.FileInfoMatchPredicate
import com.me.mod_hidevideo.ui.base.file_list.FileListCallback
import com.me.mod_hidevideo.ui.base.file_list.PredicateAdapter
import com.me.mod_hidevideo.ui.dataclass.ChooseFileType
import com.me.mod_notepad.preview.ViewHelper
import com.almevio.framework.customize_view.BackButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//action 决定执行哪一个回调分支
class InFolderActionHandler (private val fragment: InFolderFragment<*>, private val action: Int): (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when(action){
            0 -> {
                // The nullable cast lets a null count pass through to handleCountChanged.
                InFolderFragment.handleCountChanged(fragment, value as Int?)
            }
            1 -> {
                // Comparing with == true treats null and false alike: nothing is delivered, but
                // selection still ends below.
                if (value as Boolean? == true){
                    val theViewModel = fragment.getTheViewModel()
                    // This return leaves invoke itself, so when items() is null finishSelection is
                    // skipped too.
                    val items = fragment.getTheViewModel().items() ?: return
                    theViewModel.deliverItems(ArrayList(items.map { n -> n.hideRoomInfo }))
                }
                fragment.finishSelection()
            }
            2 -> {
                // The non-null cast makes a null value throw here, unlike branches 1 and 22.
                when(value as Boolean){
                    true -> {
                        // Entering edit state also re-shows rename, which branch 13 may have
                        // hidden during an earlier selection.
                        fragment.getTheBinding()?.constraintLayout?.let {
                            ViewHelper.hide(it)
                        }
                        fragment.getTheBinding()?.toolbarSelection?.let {
                            ViewHelper.show(it)
                        }
                        fragment.getTheBinding()?.addProcessLayout?.root?.let {
                            ViewHelper.show(it)
                            val radius = 20f.dp2px // 转换圆角半径
                            if (radius > 0) {
                                // 使用自定义轮廓提供者实现裁剪
                                it.outlineProvider = RoundedOutlineProvider(radius, 2)
                                it.clipToOutline = true // 启用裁剪
                            } else {
                                // 半径不大于0时不裁剪
                                it.clipToOutline = false
                            }
                        }
                        fragment.getTheBinding()?.addProcessLayout?.rename?.let {
                            ViewHelper.show(it)
                        }
                        fragment.setEditStateByAcVm(value)
                    }
                    false -> {
                        // Leaving edit state reverses the visibility; the outline set on the panel
                        // while entering stays on its view.
                        fragment.getTheBinding()?.constraintLayout?.let {
                            ViewHelper.show(it)
                        }
                        fragment.getTheBinding()?.toolbarSelection?.let {
                            ViewHelper.hide(it)
                        }
                        fragment.getTheBinding()?.addProcessLayout?.root?.let {
                            ViewHelper.hide(it)
                        }
                        fragment.setEditStateByAcVm(value)
                    }
                }
            }
            3 -> {
                // The cast only checks the sender type; the button itself is not used.
                value as BackButton
                fragment.closeAc()
                DebugLog.logSecondary("imgBack", "${fragment.javaClass.simpleName}")
            }
            4 -> {
                //同步选择数量
                val list = value as List<*>
                // The count shown is the list size as text, so three selected items show "3"; a
                // null binding skips the update.
                fragment.getTheBinding()?.layoutToolbarSelection?.selectionNumberText?.text=list.size.toString()
            }
            5 -> {
                value as View
                fragment.setEditStateByAcVm(true)
            }
            6 -> {
                InFolderFragment.handleViewClicked(fragment, value as View)
            }
            7 -> {
                // Toggles one record: the Boolean returned by adding ItemSelection(id, 1) to
                // itemSet decides between the select and unselect paths.
                val info = value as RecycleBinRecord
                val added = fragment.getTheViewModel().itemSet.add(ItemSelection(info.id, 1))
                val id = info.id
                if (added){
                    fragment.getTheViewModel().selectItem(id)
                    // fileScanner collects the chosen records; branch 14 checks it for emptiness
                    // before renaming.
                    fragment.getTheViewModel().fileScanner.offer(Choose(info, ChooseFileType.NULL))
                    fragment.getTheViewModel().updateItemCounts()
                }else{
                    //已选中则取消选择
                    fragment.getTheViewModel().unselectItem(id)
                    // Unselecting removes the matching Choose from fileScanner and the matching
                    // itemSet entries, then records ItemSelection(id, -1) for the same id.
                    fragment.getTheViewModel().fileScanner.removeIf(FileInfoMatchPredicate(info, 2))
                    fragment.getTheViewModel().itemSet.removeIf(PredicateAdapter(1, FileInfoMatchPredicate(info, 3)))
                    fragment.getTheViewModel().itemSet.add(ItemSelection(id, -1))
                    fragment.getTheViewModel().updateItemCounts()
                }
            }
            8 -> {
                InFolderFragment.handleModeChanged(fragment, value as Int?)
            }
            9 -> {
                value as View
                // Branches 9 to 12 only check that the value is a View before calling the fragment
                // action.
                fragment.move()
            }
            10 -> {
                value as View
                fragment.unHide()
            }
            11 -> {
                value as View
                fragment.delete()
            }
            12 -> {
                value as View
                fragment.rename()
            }
            13 -> {
                //按选择项数量隐藏/展示重命名
                val list = value as List<*>
                // The != false test lets a null mode count as selection mode, so rename visibility
                // is also set before the mode has a value.
                if (fragment.getTheViewModel().isSelectionMode.value != false){
                    // With two or more selected items rename is hidden; with zero or one it is
                    // shown.
                    if (list.size > 1){
                        fragment.getTheBinding()?.addProcessLayout?.rename?.let {
                            ViewHelper.hide(it)
                        }
                    }else{
                        fragment.getTheBinding()?.addProcessLayout?.rename?.let {
                            ViewHelper.show(it)
                        }
                    }
                }
            }
            14 -> {
                val newName = value as String?
                if (fragment.getTheViewModel().fileScanner.isEmpty()){
                    ToastUtil.showToast(R.string.Please_select_a_file_to_rename)
                } else if (!newName.isNullOrEmpty() && newName != "."){
                    val items = fragment.getTheViewModel().items()
                    // When items() is null nothing happens and selection stays open.
                    if (items != null){
                        val list = items.map { n ->
                            n.hideRoomInfo
                        }.map { f ->
                            f.apply {
                                // apply changes each hideRoomInfo in place, so every selected
                                // record gets the same oldName, and the list passed on holds those
                                // same objects.
                                oldName = newName
                            }
                        }
                        fragment.getTheViewModel().renderList(ArrayList(list))
                        fragment.finishSelection()
                    }
                } else {
                    ToastUtil.showToast(R.string.Renaming_to_this_name_is_not_supported)
                }
            }
            15 -> {
                val key = value as DataFileProcessKey
                // A key with zero or a negative allNumber shows no dialog.
                if (key.allNumber > 0){
                    val dialog = FileProcessingDialog(fragment.requireActivity(), key.processType, key.allNumber)
                    // Dismissal is forwarded to a new FileListCallback with action 8, passing the
                    // dismiss argument on.
                    dialog.onDismiss = { FileListCallback(8)(it) }
                    dialog.show()
                }
            }
            16 -> {
                val code = value as Int?
                if (!AppSettings.isRecycleBinDialogShowing() && code != -1){
                    // lifecycleScope cancels the refresh if the fragment is destroyed first.
                    fragment.lifecycleScope.launch {
                        RefreshFolderLambda(fragment)()
                    }
                }
            }
            17 -> {
                val info = value as RecycleBinRecord
                // The preselect runs on Dispatchers.IO; selectFileCoroutine sets its LiveData
                // values with postValue, which may be called off the main thread.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    selectFileCoroutine(fragment, info)
                }
            }
            18 -> {
                val count = value as Int
                // The folder dialog appears only from 100 up; a count of 99 shows nothing.
                if (count >= 100){
                    FolderDialog(fragment.requireActivity(), count).show()
                }
            }
            19 -> {
                value as Boolean
                // The Boolean's value is ignored, so true and false both set state 1, while a null
                // value makes the cast throw.
                fragment.getTheViewModel().selectionState.value = 1
            }
            20 -> {
                val info = value as RecycleBinRecord
                val TAG_in_side = fragment.javaClass.simpleName
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // Routing runs on Dispatchers.IO while the log below is written at once, so
                    // the log line can come before routing finishes.
                    RouteToItemLambda(fragment, info)()
                }
                DebugLog.logSecondary("recycle adapter item click", "${fragment.javaClass.simpleName}")
            }
            21 -> {
                val count = value as Int
                // The dialog appears from 20 items up; cancelling it routes to action 19, which
                // sets selectionState to 1.
                if (count >= 20){
                    val builder = ProcessingDialogState(fragment.requireActivity(), count).apply {
                        callback = InFolderActionHandler(fragment, 19)
                    }
                    builder.show()
                }
            }
            22 -> {
                // Same null, false and early-return handling as branch 1, but the records go to
                // commitSelectedRecords without an ArrayList copy.
                if (value as Boolean? == true){
                    val theViewModel = fragment.getTheViewModel()
                    val items = fragment.getTheViewModel().items() ?: return
                    theViewModel.commitSelectedRecords(items.map { n -> n.hideRoomInfo })
                }
                fragment.finishSelection()
            }
            else -> {
                // The non-null cast throws on null; an empty string does nothing and leaves
                // selection open.
                val text = value as String
                if (text.isNotEmpty()){
                    val items = fragment.getTheViewModel().items() ?: return
                    val list = items.map { n ->
                        n.hideRoomInfo
                    }.map { f ->
                        f.apply {
                            // Every selected record gets the same folderName before the list is
                            // handed to updateAdapter.
                            folderName = text
                        }
                    }
                    fragment.getTheViewModel().updateAdapter(ArrayList(list))
                    fragment.finishSelection()
                    //退出选择状态
                }
            }
        }
    }
}
