/*
 * Binds the two image views of the photo_list_default_layout layout to typed fields. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up both views and
 * returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoListDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  private PhotoListDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4, @NonNull ImageView imageView8) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, and attaching is done by hand afterwards. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.photo_list_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListDefaultLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is of another type throws
      // ClassCastException here.
      return new PhotoListDefaultLayoutBinding((ConstraintLayout) rootView, imageView4, imageView8);
    }
    // If imageView4 is missing, id is still R.id.imageView4 when control reaches here, so that is
    // the name reported; imageView8 is reported only once imageView4 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
