/*
 * Wraps the recycleview_video_preview_layout layout, whose only required child is a FrameLayout,
 * fl_container, under a ConstraintLayout root. inflate builds the tree, and bind returns the
 * binding when fl_container is present. Otherwise bind throws a NullPointerException carrying that
 * ID's resource name.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RecycleviewVideoPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private RecycleviewVideoPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; parent must be
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_video_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewVideoPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new RecycleviewVideoPreviewLayoutBinding((ConstraintLayout) rootView, flContainer);
    }
    // With a single lookup, the block can only be left by its one break, so a failure always names
    // fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
