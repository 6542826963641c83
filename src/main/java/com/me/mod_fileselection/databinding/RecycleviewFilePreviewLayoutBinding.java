/*
 * Binds the recycleview_file_preview_layout layout, whose only required child is the imgCustom
 * ImageView under a ConstraintLayout root. With a single lookup, bind uses a plain if/else instead
 * of a labeled block. A found view yields the binding; otherwise bind turns the id into its
 * resource name and throws a NullPointerException.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RecycleviewFilePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCustom;

  private RecycleviewFilePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCustom) {
    this.rootView = rootView;
    this.imgCustom = imgCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewFilePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewFilePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand afterwards, so root
    // stays the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.recycleview_file_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewFilePreviewLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.img_custom;
    ImageView imgCustom = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgCustom != null) {
      return new RecycleviewFilePreviewLayoutBinding((ConstraintLayout) rootView, imgCustom);
    } else {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
