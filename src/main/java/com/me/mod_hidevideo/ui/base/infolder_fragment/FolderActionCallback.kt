/*
 * Serves as one callback object whose behaviour is chosen by caseIndex, with the owner and the
 * three captured values cast to different types in each case. Case 0 takes a Boolean result and
 * drives an InFolderFragment's add button and menu. Case 1 takes an Int index and scrolls a
 * RecyclerView in a PhotoSelectionActivity. Any other index launches a PreviewSelectionAction
 * coroutine. The captures must be supplied in the types the chosen case casts them to, or invoke
 * throws ClassCastException.
 */
package com.me.mod_hidevideo.ui.base.infolder_fragment

import com.me.mod_fileselection.photo.PhotoSelectionActivity
import com.me.mod_hidevideo.ui.VisibilityCallback
import com.me.mod_hidevideo.ui.VisibilityResultHandler
import com.me.mod_notepad.preview.ViewHelper
import app.fileselection.adapter.FileGridAdapter
import app.ui.DebugLog
import selection.PreviewSelectionAction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import coroutine.CoroutineLauncher

/**
 * The constructor fixes both the case and its captures, so one instance only ever runs one branch.
 */
class FolderActionCallback(
    private val caseIndex: Int,
    private val owner: Any?,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (caseIndex) {
            0 -> {
                // When result is true, 45f is passed to startX with imgAddFile and switchMenu gets
                // false; when it is false, startX gets 0f and switchMenu gets true.
                val addDistance = 45f
                when (result as Boolean?) {
                    true -> {
                        val fragment = owner as InFolderFragment<*>
                        fragment.getTheBinding()?.imgAddFile?.let {
                            fragment.startX(addDistance, it)
                        }
                        val switch: Boolean = false
                        fragment.switchMenu(
                            switch,
                            firstCapture as ArrayList<View>,
                            secondCapture as ArrayList<Float>,
                            VisibilityCallback(fragment, 1)
                        )
                    }

                    false -> {
                        val fragment = owner as InFolderFragment<*>
                        fragment.getTheBinding()?.imgAddFile?.let {
                            fragment.startX(0f, it)
                        }
                        fragment.getTheBinding()?.addFunBackground?.let { hiddenContainer ->
                            ViewHelper.hide(hiddenContainer)
                        }
                        // Only this branch needs the BooleanRef, which it hands to
                        // VisibilityResultHandler together with the fragment.
                        val animationIsEnd = thirdCapture as Ref.BooleanRef
                        val switchToAddMode = true
                        fragment.switchMenu(
                            switchToAddMode,
                            firstCapture as ArrayList<View>,
                            secondCapture as ArrayList<Float>,
                            VisibilityResultHandler(fragment, animationIsEnd, 1)
                        )
                    }


                    // A null result counts as neither state and aborts with
                    // NoWhenBranchMatchedException.
                    null -> throw NoWhenBranchMatchedException()
                }

            }

            1 -> {
                val updateIndex = result as Int?
                val recyclerView = owner as RecyclerView
                val nowBindAdapterPosition = firstCapture as Ref.IntRef
                val photoActivity = secondCapture as PhotoSelectionActivity
                val adapter = thirdCapture as FileGridAdapter
                try {
                    // A null index fails here inside the try, so it ends in the catch below rather
                    // than escaping. The casts above it sit outside the try and are not caught.
                    recyclerView.scrollToPosition(updateIndex!!)
                    // Update preview icon only if the index matches the bound adapter position
                    if (updateIndex == nowBindAdapterPosition.element) {
                        PhotoSelectionActivity.updatePreviewIcon(photoActivity, nowBindAdapterPosition, adapter)
                    }
                } catch (e: Exception) {
                    // Any failure while scrolling or updating the icon is logged with the current
                    // folder name and is otherwise ignored.
                    DebugLog.logPrimary(
                        "data not refreshed in time index out of",
                        photoActivity.viewModel.folderName
                    )
                }
            }
            else -> {
                // The adapter, IntRef and ImageView captures go straight to
                // PreviewSelectionAction, which runs in the activity's lifecycleScope.
                val photoActivity = owner as PhotoSelectionActivity
                CoroutineLauncher.launch(
                    photoActivity.lifecycleScope,
                    block = PreviewSelectionAction(
                        photoActivity,
                        firstCapture as FileGridAdapter,
                        secondCapture as Ref.IntRef,
                        thirdCapture as ImageView
                    )
                )
            }

        }
    }
}
