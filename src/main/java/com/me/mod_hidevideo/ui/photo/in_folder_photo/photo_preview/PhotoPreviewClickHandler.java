/*
 * Adapts one Kotlin single-argument function to three static handlers on the preview fragment. It
 * picks the handler by the action id and returns that handler's result to the caller.
 */
package com.me.mod_hidevideo.ui.photo.in_folder_photo.photo_preview;

import android.view.View;

import app.recyclebin.RoomToRecycleViewInfo;

import kotlin.jvm.functions.Function1;

public final class PhotoPreviewClickHandler implements Function1 {
   public final int actionId;
   public final PhotoPreviewFragment fragment;

   public PhotoPreviewClickHandler(PhotoPreviewFragment fragment, int actionId) {
      this.actionId = actionId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.actionId) {
         case 0:
            return PhotoPreviewFragment.updateFileName(this.fragment, (RoomToRecycleViewInfo)value);
         case 1:
            return PhotoPreviewFragment.handleBackClick(this.fragment, (View)value);
      }

      // Every id other than 0 and 1 reaches this line. The value must then be a View, or the cast
      // throws ClassCastException.
      return PhotoPreviewFragment.handleInfoClick(this.fragment, (View)value);
   }
}
