/*
 * Holds the start page's root and its includeLauncher container from activity_start. Both inflate
 * forms end in bind, which requires that one child and names it if it is absent.
 */
package com.me.mod_surface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.me.mod_surface.R;

/**
 * Binds the start page: the container that holds the consent layout and then the loading view.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout includeLauncher;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout includeLauncher) {
    this.rootView = rootView;
    this.includeLauncher = includeLauncher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; addView attaches it when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and reaches the throw with id set to
    // include_launcher.
    missingId: {
      id = R.id.include_launcher;
      FrameLayout includeLauncher = ViewBindings.findChildViewById(rootView, id);
      if (includeLauncher == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, includeLauncher);
    }
    // The message carries the full resource name of the missing id, package included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
