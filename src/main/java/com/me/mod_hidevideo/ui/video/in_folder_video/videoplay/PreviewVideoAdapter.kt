package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay

import app.adapter.DiffCallback
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.me.mod_hidevideo.databinding.RcPlayVideoLayoutBinding
import app.recyclebin.RecycleBinRecord

class PreviewVideoAdapter(
    diffCallback: androidx.recyclerview.widget.for__2
) : q3.for__2(diffCallback) {

    companion object {
        /**
         * One shared DiffCallback instance is reused by every adapter built from it.
         */
        val diffCallback = DiffCallback(2)
    }

    override fun import__3(holder: RecyclerView.ViewHolder, position: Int, d: Any?) {
        val currentRv = holder as VideoPlayViewHolder
        val item = d as RecycleBinRecord?
        val userSelected = throw__3(position) as RecycleBinRecord?
    }

    override fun public__3(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot must stay false because RecyclerView attaches item views itself.
        return VideoPlayViewHolder(RcPlayVideoLayoutBinding.inflate(LayoutInflater.from(context), parent, false).root)
    }
}
