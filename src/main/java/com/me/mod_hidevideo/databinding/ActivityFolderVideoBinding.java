/*
 * Gives typed access to the activity_folder_video layout. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds the one FragmentContainerView by id and
 * wraps it, with the ConstraintLayout root, in a holder whose final fields are set once. If the
 * child is absent, bind throws and returns no holder.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityFolderVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView folderFragment;

  private ActivityFolderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView folderFragment) {
    this.rootView = rootView;
    this.folderFragment = folderFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can take layout parameters from it, while false stops it
    // from attaching. With true, inflate would return parent instead of the new root, so attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_folder_video, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folder_fragment;
      // findChildViewById searches below rootView. The cast throws ClassCastException if the view
      // with this id is not a FragmentContainerView.
      FragmentContainerView folderFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (folderFragment == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new ActivityFolderVideoBinding((ConstraintLayout) rootView, folderFragment);
    }
    // id still holds R.id.folder_fragment here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
