/*
 * Binds the video playback layout, whose one required child is a FrameLayout container. inflate
 * creates the layout, and bind checks that the container exists before wrapping it with the root,
 * throwing when it does not.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RcPlayVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frPlayVideo;

  private RcPlayVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frPlayVideo) {
    this.rootView = rootView;
    this.frPlayVideo = frPlayVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false. That gives an unattached view with
    // no layout params taken from a parent.
    View root = inflater.inflate(R.layout.rc_play_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPlayVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fr_play_video;
      // findChildViewById searches only below rootView. An id placed on the root itself would not
      // be found and would end in the exception.
      FrameLayout frPlayVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frPlayVideo == null) {
        break missingId;
      }

      return new RcPlayVideoLayoutBinding((ConstraintLayout) rootView, frPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
