/*
 * Switches the view model to one of two tab setups when this view is clicked. Each setup writes
 * currentTab, selectionMode and defaultPageMode together.
 */
package com.me.mod_hidevideo.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.DebugLog

// Key 0 selects all videos (filter 1); any other key selects folders (filter 2).
class  MediaTypeClickListener(private val mVideoListFragmentManager: Fragment?,private val mediaActivity: MediaActivity , private val key: Int): View.OnClickListener
{
    override fun onClick(v: android.view.View)
    {
       when(this.key){
           0->{
               // The three values change only while the fragment is not visible. A null fragment
               // counts as not visible, so the values are written.
               if(mVideoListFragmentManager?.isVisible != true){
                   mediaActivity?.viewModel?.currentTab?.value = 0
                   mediaActivity?.viewModel?.selectionMode?.value = 1
                   mediaActivity?.viewModel?.defaultPageMode?.value = 1
               }
               // The log line runs on every click, whether or not the values were changed.
               DebugLog.log("${mediaActivity?.mediaType} allVideosConstraint", "mediaType ac")
           }
           else->{
               if(mVideoListFragmentManager?.isVisible != true){
                   mediaActivity?.viewModel?.currentTab?.value = 1
                   mediaActivity?.viewModel?.selectionMode?.value = 2
                   mediaActivity?.viewModel?.defaultPageMode?.value = 2
               }
               DebugLog.log("${mediaActivity?.mediaType} folderConstraint", "mediaType ac")
           }
       }

    }
}
