/*
 * Binds one row of the hide list layout. inflate builds the layout and hands its root to bind,
 * which looks up seven child views by id and stores them, with the root, in final fields. A row
 * binding exists only when every required child is found; otherwise bind throws before any binding
 * is made.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RcHideListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateMB;

  @NonNull
  public final ImageView imgPreview;

  /**
   * This is the same object as the root: bind passes rootView here without a lookup, so item and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView onClick;

  @NonNull
  public final TextView textHideList;

  @NonNull
  public final TextView timeHourMinute;

  @NonNull
  public final TextView timeMonthDay;

  @NonNull
  public final TextView timeVideoUration;

  private RcHideListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateMB, @NonNull ImageView imgPreview, @NonNull ConstraintLayout item,
      @NonNull ImageView onClick, @NonNull TextView textHideList, @NonNull TextView timeHourMinute,
      @NonNull TextView timeMonthDay, @NonNull TextView timeVideoUration) {
    this.rootView = rootView;
    this.dateMB = dateMB;
    this.imgPreview = imgPreview;
    this.item = item;
    this.onClick = onClick;
    this.textHideList = textHideList;
    this.timeHourMinute = timeHourMinute;
    this.timeMonthDay = timeMonthDay;
    this.timeVideoUration = timeVideoUration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcHideListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcHideListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent, but it returns the
    // inflated root rather than the parent. Attaching is a separate step, so bind always receives
    // the row's own root.
    View root = inflater.inflate(R.layout.rc_hide_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcHideListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the first view found missing. Checks run in field order: if both img_preview and on_click
    // are absent, the error names img_preview.
    missingId: {
      id = R.id.date_MB;
      TextView dateMB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateMB == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The root itself serves as the item view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.on_click;
      ImageView onClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onClick == null) {
        break missingId;
      }

      id = R.id.text_hide_list;
      TextView textHideList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHideList == null) {
        break missingId;
      }

      id = R.id.time_hour_minute;
      TextView timeHourMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeHourMinute == null) {
        break missingId;
      }

      id = R.id.time_month_day;
      TextView timeMonthDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeMonthDay == null) {
        break missingId;
      }

      id = R.id.time_video_uration;
      TextView timeVideoUration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeVideoUration == null) {
        break missingId;
      }

      return new RcHideListItemLayoutBinding((ConstraintLayout) rootView, dateMB, imgPreview, item,
          onClick, textHideList, timeHourMinute, timeMonthDay, timeVideoUration);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    // Reaching this line means no binding was returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
