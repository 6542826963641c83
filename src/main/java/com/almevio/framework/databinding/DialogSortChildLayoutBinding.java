/*
 * Binds one sort row: two custom triangle image views and a name label under a ConstraintLayout
 * root. It is used standalone through inflate, or by a parent binding that passes an included
 * row's root to bind. bind resolves the three views by id and throws with the first missing id's
 * name, so a caller never receives a partly filled binding.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import com.almevio.framework.customize_view.InvertedTriangleImageView;
import com.almevio.framework.customize_view.TriangleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for dialog_sort_child_layout.xml
 */
public final class DialogSortChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InvertedTriangleImageView sortBigToShort;

  @NonNull
  public final TriangleImageView sortShortToBig;

  @NonNull
  public final TextView sortTextName;

  @NonNull
  public static DialogSortChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the row's root; attaching happens only through
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sort_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogSortChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InvertedTriangleImageView sortBigToShort,
      @NonNull TriangleImageView sortShortToBig, @NonNull TextView sortTextName) {
    this.rootView = rootView;
    this.sortBigToShort = sortBigToShort;
    this.sortShortToBig = sortShortToBig;
    this.sortTextName = sortTextName;
  }

  @NonNull
  public static DialogSortChildLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, so the assignments cast to the field types. A view carrying
    // the right id but of another class throws ClassCastException instead of taking the missing-id
    // path.
    missingId: {
      id = R.id.sort_big_to_short;
      InvertedTriangleImageView sortBigToShort = ViewBindings.findChildViewById(rootView, id);
      if (sortBigToShort == null) {
        break missingId;
      }

      id = R.id.sort_short_to_big;
      TriangleImageView sortShortToBig = ViewBindings.findChildViewById(rootView, id);
      if (sortShortToBig == null) {
        break missingId;
      }

      id = R.id.sort_text_name;
      TextView sortTextName = ViewBindings.findChildViewById(rootView, id);
      if (sortTextName == null) {
        break missingId;
      }

      // The row's root must itself be a ConstraintLayout, or this cast throws.
      return new DialogSortChildLayoutBinding((ConstraintLayout) rootView, sortBigToShort,
          sortShortToBig, sortTextName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because each sort row in a parent layout shares these inner ids, this message alone does not
    // tell which row was incomplete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
