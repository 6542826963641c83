/*
 * Recycler adapter for the preview pager. Each page is a VideoPlayViewHolder built from
 * RcPlayVideoLayoutBinding, and binding leaves the page as it is.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.me.mod_hidevideo.databinding.RcPlayVideoLayoutBinding
import app.recyclebin.RecycleBinRecord
import q3.BaseListAdapter

class PreviewVideoAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>
) : BaseListAdapter(diffCallback) {

    companion object {
        /**
         * Exposed for callers to pass into the constructor; the constructor's own parameter
         * shadows it.
         */
        val diffCallback = q3.RecordDiffCallback
    }

    /** Binding does no work; the page is filled when it is selected (the player moves in). */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any?) {
        val currentRv = holder as VideoPlayViewHolder
        val item = data as RecycleBinRecord?
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the page's root to
        // parent.
        return VideoPlayViewHolder(RcPlayVideoLayoutBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }
}
