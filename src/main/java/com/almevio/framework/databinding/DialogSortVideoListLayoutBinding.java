/*
 * Binds the sort dialog, a LinearLayout holding three included rows for name, size and time. bind
 * finds each row's root by id and hands it to DialogSortChildLayoutBinding.bind, so each field is
 * a full child binding rather than a plain view. Failures come from two levels: a missing row id
 * is reported here, while a row missing its inner views throws from the child binding's bind.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for dialog_sort_video_list_layout.xml
 */
public final class DialogSortVideoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogSortChildLayoutBinding sortName;

  @NonNull
  public final DialogSortChildLayoutBinding sortSize;

  @NonNull
  public final DialogSortChildLayoutBinding sortTime;

  @NonNull
  public static DialogSortVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable layout params; the addView call needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sort_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogSortVideoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DialogSortChildLayoutBinding sortName,
      @NonNull DialogSortChildLayoutBinding sortSize,
      @NonNull DialogSortChildLayoutBinding sortTime) {
    this.rootView = rootView;
    this.sortName = sortName;
    this.sortSize = sortSize;
    this.sortTime = sortTime;
  }

  @NonNull
  public static DialogSortVideoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each row is bound as soon as it is found. A sortName row lacking its arrows throws before
    // sort_size is even looked up.
    missingId: {
      id = R.id.sort_name;
      View sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }
      // Throws its own missing-view error, naming an inner id such as sort_text_name, not
      // sort_name.
      DialogSortChildLayoutBinding binding_sortName = DialogSortChildLayoutBinding.bind(sortName);

      id = R.id.sort_size;
      View sortSize = ViewBindings.findChildViewById(rootView, id);
      if (sortSize == null) {
        break missingId;
      }
      DialogSortChildLayoutBinding binding_sortSize = DialogSortChildLayoutBinding.bind(sortSize);

      id = R.id.sort_time;
      View sortTime = ViewBindings.findChildViewById(rootView, id);
      if (sortTime == null) {
        break missingId;
      }
      DialogSortChildLayoutBinding binding_sortTime = DialogSortChildLayoutBinding.bind(sortTime);

      // Reached only when all three rows and their inner views resolved. The root must be a
      // LinearLayout for the cast to succeed.
      return new DialogSortVideoListLayoutBinding((LinearLayout) rootView, binding_sortName,
          binding_sortSize, binding_sortTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only ids checked directly in this method reach here; inner-row failures were already thrown
    // by the child bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
