/*
 * Routes clicks on the video preview screen to one of two static handlers on the fragment. The
 * handler is chosen by the action id fixed at construction.
 */
package com.me.mod_hidevideo.ui.video.in_folder_video.videoplay;

import android.view.View;

public final class PreviewVideoClickListener implements View.OnClickListener {
   public final int actionId;
   public final PreviewVideoFragment fragment;

   public PreviewVideoClickListener(PreviewVideoFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.actionId) {
         case 0:
            PreviewVideoFragment.access$onBackClick(this.fragment, view);
            break;
         // Every id other than 0, including a negative one, calls access$onRoomInfoClick.
         default:
            PreviewVideoFragment.access$onRoomInfoClick(this.fragment, view);
      }
   }
}
