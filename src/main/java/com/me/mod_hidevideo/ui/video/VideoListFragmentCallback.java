/*
 * Forwards a callback value to the video list fragment according to the action id. The actions are
 * picked-file results, the file chooser, or the camera for any other id.
 */
package com.me.mod_hidevideo.ui.video;

import com.almevio.framework.dataclass.SelectHideFileData;

import callback.Slot;

public final class VideoListFragmentCallback extends Slot {
   public final int actionId;
   public final VideoListFragment fragment;

   public VideoListFragmentCallback(VideoListFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      switch(this.actionId) {
         case 0:
            // A null value skips the call. A non-null value of another type fails this cast with
            // ClassCastException.
            SelectHideFileData data = (SelectHideFileData)value;
            if(data != null) {
               this.fragment.myActivityResult(data.getData());
            }
            break;
         case 1:
            this.fragment.chooseFile();
            break;
         default:
            this.fragment.camera();
      }
   }
}
