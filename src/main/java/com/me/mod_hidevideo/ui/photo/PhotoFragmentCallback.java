package com.me.mod_hidevideo.ui.photo;

import com.almevio.framework.dataclass.SelectHideFileData;
import com.almevio.framework.dataclass.SelectionVideoResult;

import java.util.List;

import app.ui.DebugLog;

import callback.Slot;

/**
 * Routes one of three fragment actions by actionId; any id other than 0 or 1 opens the camera.
 */
public final class PhotoFragmentCallback extends Slot {
   public final int actionId;
   public final PhotoFragment fragment;

   public PhotoFragmentCallback(PhotoFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      PhotoFragment fragment = this.fragment;
      switch(this.actionId) {
         case 0:
            // A payload of another type throws ClassCastException; only null is tolerated.
            SelectHideFileData data = (SelectHideFileData)value;
            if(data != null) {
               List<SelectionVideoResult> files = data.getData();
               if(files != null) {
                  // Runs only when both the selection data and its file list are non-null.
                  fragment.myActivityResult(files);
               }
            }
            break;
         case 1:
            fragment.chooseFile();
            DebugLog.log("PhotoFragment Add_Photo_File", DebugLog.eventId);
            break;
         default:
            fragment.camera();
      }
   }
}
