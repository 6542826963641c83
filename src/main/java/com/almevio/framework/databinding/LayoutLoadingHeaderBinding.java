/*
 * Binds the loading header, a LinearLayout root holding a loading image. bind resolves only ivLoad
 * by id. llRoot is not looked up at all: it is the same object as the root, so llRoot and
 * getRoot() return one view. A root that is not a LinearLayout fails on the casts with
 * ClassCastException.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for layout_loading_header.xml
 */
public final class LayoutLoadingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params to the root; addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutLoadingHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoad,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutLoadingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so the error path can only ever name ivLoad.
    missingId: {
      id = R.id.ivLoad;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      // The root view itself is the llRoot layout
      LinearLayout llRoot = (LinearLayout) rootView;

      // The same root is passed for both rootView and llRoot, so changing one, such as its
      // visibility or padding, changes the other.
      return new LayoutLoadingHeaderBinding((LinearLayout) rootView, ivLoad, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
