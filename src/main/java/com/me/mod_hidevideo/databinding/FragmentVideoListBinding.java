/*
 * Binds the fragment_video_list layout's views to typed fields. The inflate overloads inflate the
 * layout and hand its root to bind, which resolves each child in a fixed order, binds the included
 * bottom bar through ProcessBottomLayoutBinding, and throws if any required view is absent. A
 * successful bind yields non-null fields that stay fixed.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view with id layout_group; its own fields come from the included layout, not from
   * this one.
   */
  @NonNull
  public final ProcessBottomLayoutBinding layoutGroup;

  @NonNull
  public final RecyclerView rvHideList;

  @NonNull
  public final FrameLayout videoDefBackground;

  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProcessBottomLayoutBinding layoutGroup, @NonNull RecyclerView rvHideList,
      @NonNull FrameLayout videoDefBackground) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.rvHideList = rvHideList;
    this.videoDefBackground = videoDefBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the flag says; the flag only triggers addView
    // below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_group;
      View layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an error inside the included layout
      // is reported before a missing rv_hide_list or video_def_background.
      ProcessBottomLayoutBinding binding_layoutGroup = ProcessBottomLayoutBinding.bind(layoutGroup);

      id = R.id.rv_hide_list;
      RecyclerView rvHideList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHideList == null) {
        break missingId;
      }

      id = R.id.video_def_background;
      FrameLayout videoDefBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoDefBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVideoListBinding((ConstraintLayout) rootView, binding_layoutGroup,
          rvHideList, videoDefBackground);
    }
    // id is the lookup that failed, so the message names the missing view rather than the last one
    // declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
