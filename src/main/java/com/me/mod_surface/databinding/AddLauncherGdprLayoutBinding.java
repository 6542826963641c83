/*
 * Wraps the add_launcher_gdpr_layout root. With no child views to look up, bind cannot fail for a
 * missing id, only for a null or non-ConstraintLayout root.
 */
package com.me.mod_surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.me.mod_surface.R;

/**
 * Binds the layout the start page shows while consent is gathered; only its root is used.
 */
public final class AddLauncherGdprLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AddLauncherGdprLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLauncherGdprLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLauncherGdprLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps parent to layout parameters; addView attaches when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.add_launcher_gdpr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLauncherGdprLayoutBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException.
    return new AddLauncherGdprLayoutBinding((ConstraintLayout) rootView);
  }
}
