/*
 * Binds rv_recycle_bin_item_layout, a ConstraintLayout row with two ImageViews and five TextViews.
 * Both inflate overloads lead to bind, which looks up the seven children in field order and throws
 * a NullPointerException naming the first missing one. Every field of a returned binding therefore
 * refers to a view that was found.
 */
package com.me.mod_recycle_bin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_recycle_bin.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RvRecycleBinItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers that hold the row need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rvDisplayTime;

  @NonNull
  public final TextView rvFileName;

  @NonNull
  public final TextView rvFileSize;

  @NonNull
  public final ImageView rvImage;

  @NonNull
  public final ImageView rvImageSelection;

  @NonNull
  public final TextView rvRecycleTime;

  @NonNull
  public final TextView rvTextDays;

  private RvRecycleBinItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rvDisplayTime, @NonNull TextView rvFileName, @NonNull TextView rvFileSize,
      @NonNull ImageView rvImage, @NonNull ImageView rvImageSelection,
      @NonNull TextView rvRecycleTime, @NonNull TextView rvTextDays) {
    this.rootView = rootView;
    this.rvDisplayTime = rvDisplayTime;
    this.rvFileName = rvFileName;
    this.rvFileSize = rvFileSize;
    this.rvImage = rvImage;
    this.rvImageSelection = rvImageSelection;
    this.rvRecycleTime = rvRecycleTime;
    this.rvTextDays = rvTextDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRecycleBinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; the three-argument
    // form lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRecycleBinItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. Passing false leaves adding
    // the root to the caller.
    View root = inflater.inflate(R.layout.rv_recycle_bin_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRecycleBinItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start with rv_display_time and end with rv_text_days. When several views are
    // missing, only the earliest in that order is reported.
    missingId: {
      id = R.id.rv_display_time;
      TextView rvDisplayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvDisplayTime == null) {
        break missingId;
      }

      id = R.id.rv_file_name;
      TextView rvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvFileName == null) {
        break missingId;
      }

      id = R.id.rv_file_size;
      TextView rvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvFileSize == null) {
        break missingId;
      }

      id = R.id.rv_image;
      ImageView rvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_image_selection;
      ImageView rvImageSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rvImageSelection == null) {
        break missingId;
      }

      id = R.id.rv_recycle_time;
      TextView rvRecycleTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleTime == null) {
        break missingId;
      }

      id = R.id.rv_text_days;
      TextView rvTextDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rvTextDays == null) {
        break missingId;
      }

      // All seven children are passed in field order, and the root is cast to ConstraintLayout,
      // which fails with ClassCastException for a root of another type.
      return new RvRecycleBinItemLayoutBinding((ConstraintLayout) rootView, rvDisplayTime,
          rvFileName, rvFileSize, rvImage, rvImageSelection, rvRecycleTime, rvTextDays);
    }
    // The message is built from the resource name of the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
