/*
 * Wraps the activity_openad_layout layout, whose root must be a ConstraintLayout holding one
 * required ImageView, ic_view. inflate builds the views and can attach them; bind then finds the
 * child and returns the binding or throws.
 */
package com.me.lib_googleAd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.lib_googleAd.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;




public final class ActivityOpenadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icView;

  private ActivityOpenadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icView) {
    this.rootView = rootView;
    this.icView = icView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true with a null parent throws
    // in addView.
    View root = inflater.inflate(R.layout.activity_openad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the exception below can name it by resource name.
      id = R.id.ic_view;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityOpenadLayoutBinding((ConstraintLayout) rootView, icView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
