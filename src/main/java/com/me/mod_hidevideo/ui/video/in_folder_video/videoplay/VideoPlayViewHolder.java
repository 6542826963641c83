/*
 * Wraps an item view for a RecyclerView adapter without caching any child views or extra state.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoPlayViewHolder extends RecyclerView.ViewHolder {
   public VideoPlayViewHolder(View itemView) {
      super(itemView);
   }
}
