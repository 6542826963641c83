/*
 * Binds the photo preview layout. inflate builds it and passes the root to bind, which finds the
 * single required image child and wraps it together with the root. If that child is missing, bind
 * throws instead of returning a binding.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RcPhotoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rcPreviewImage;

  private RcPhotoPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rcPreviewImage) {
    this.rootView = rootView;
    this.rcPreviewImage = rcPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent to get layout params, but the inflater never attaches
    // it. The returned view is therefore this layout's root, and adding it to parent is a separate
    // step.
    View root = inflater.inflate(R.layout.rc_photo_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPhotoPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that the failure path below can name it in the message.
      id = R.id.rc_preview_image;
      ImageView rcPreviewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcPreviewImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new RcPhotoPreviewLayoutBinding((ConstraintLayout) rootView, rcPreviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
