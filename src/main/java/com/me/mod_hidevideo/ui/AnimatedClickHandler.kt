/*
 * Runs one of five click actions, chosen by the key given at construction, and each action runs
 * only once the shared animationIsEnd flag is true. Because the flag is a Ref.BooleanRef held by
 * reference, a value set elsewhere after construction is seen on the next click. Most actions
 * first set the view model's addState to false, then pick a route by mediaType. Two keys refuse to
 * act while a task is running and show a toast instead.
 */
package com.me.mod_hidevideo.ui

import kotlin.jvm.internal.Ref

// Click actions of the add menu; each is ignored until the menu animation has ended.
class  AnimatedClickHandler(private val animationIsEnd: Ref.BooleanRef, private val mediaActivity: MediaActivity, private val key: Int): Function1<android.view.View, kotlin.Unit>
{
    override fun invoke(itemView: android.view.View)
    {
        // The key never changes after construction, so each handler instance always takes the same
        // branch.
        when(this.key){
            // Key 3 closes the menu, then routes to a folder-adding path: mediaType 1 uses the
            // first path and 0 the second. Any other mediaType only closes the menu.
            3->{
                if(this.animationIsEnd.element){
                    mediaActivity?.viewModel?.addState?.value = false
                    when(mediaActivity?.mediaType){
                        1->{
                          com.me.mod_notepad.preview.ViewHelper.route(Any::class.java,"Add_Folder_Photo/videoActivity/PhotoFolderFragment").navigate("")
                        }
                        0->{
                            com.me.mod_notepad.preview.ViewHelper.route(Any::class.java,"AddFolder_FolderList_FA/videoActivity/FolderListFragment").navigate("")
                        }
                    }
                }
            }
            // Key 2 only closes the menu, so it has no side effect beyond addState.
            2->{
                if(this.animationIsEnd.element){
                    mediaActivity?.viewModel?.addState?.value = false
                }
            }
            1->{
                if(this.animationIsEnd.element){
                    // This toggles addState. A null value is not equal to true, so null becomes
                    // true.
                    if(mediaActivity?.viewModel?.addState?.value == true){
                        mediaActivity?.viewModel?.addState?.value = false
                    }
                    else{
                        mediaActivity?.viewModel?.addState?.value = true
                    }
                }
            }
            0->{
                if(this.animationIsEnd.element){
                    // The busy check comes before addState is cleared, so the menu stays open
                    // while a task is running.
                    if(!processing.TaskStatus.isIdle()){
                        toast.ToastUtil.show(
                            com.me.mod_notepad.preview.ViewHelper.getString(com.me.mod_hidevideo.R.string.A_task_is_in_progress_please_wait)
                        )
                    }
                    else{
                        mediaActivity?.viewModel?.addState?.value = false
                        // If permission is already granted, navigation happens at once. Otherwise
                        // a ConfirmDialog asks first.
                        if(com.bumptech.glide.PermissionHelper.isGranted(this.mediaActivity)){
                            MediaActivity.navigateToListFragment(this.mediaActivity)
                        }
                        else{
                            var startPermissionDialog = app.dialogs.ConfirmDialog(
                                this.mediaActivity,
                                0
                            )
                            // The callback is attached before show(), so any result from the
                            // dialog reaches PermissionDialogCallback.
                            var dialogInsert= PermissionDialogCallback(this.mediaActivity,startPermissionDialog)
                            startPermissionDialog.listener = dialogInsert
                            startPermissionDialog.show()
                        }
                    }
                }
            }
            else->{
                if(this.animationIsEnd.element){
                    if(!processing.TaskStatus.isIdle()){
                        toast.ToastUtil.show(
                            com.me.mod_notepad.preview.ViewHelper.getString(com.me.mod_hidevideo.R.string.A_task_is_in_progress_please_wait)
                        )
                    }
                    else{
                        mediaActivity?.viewModel?.addState?.value = false
                        // AdClickTracker.clicked is cleared before routing, so the flag starts
                        // false for the screen that opens.
                        firestore.model.AdClickTracker.clicked = false
                        // mediaType 0 opens the video route and 1 the photo route. Any other value
                        // routes nowhere, although the menu is already closed.
                        when(mediaActivity?.mediaType){
                            0->{
                                com.me.mod_notepad.preview.ViewHelper.route(Any::class.java,"Add_Video_Camera/videoActivity/videoListFragment").navigate("")
                            }
                            1->{
                                com.me.mod_notepad.preview.ViewHelper.route(Any::class.java,"Add_Photo_Camera/videoActivity/PhotoFragment").navigate("")
                            }
                        }
                    }
                }
            }
        }
    }
}
