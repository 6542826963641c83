/*
 * Binds the empty_file_layout resource, a ConstraintLayout root with one required ImageView child,
 * imageView4. inflate creates the tree, and bind either returns a binding holding both views or
 * throws a NullPointerException naming imageView4 when that child is absent.
 */
package com.me.mod_recycle_bin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_recycle_bin.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class EmptyFileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  private EmptyFileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.empty_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, imageView4 is the only ID this block can report as missing.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      return new EmptyFileLayoutBinding((ConstraintLayout) rootView, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
