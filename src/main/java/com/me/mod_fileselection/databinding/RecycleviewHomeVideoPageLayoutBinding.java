/*
 * Wraps the recycleview_home_video_page_layout layout, a ConstraintLayout holding two ImageViews
 * and a TextView, in typed fields. inflate creates the tree, and bind resolves imgClick,
 * imgPicture and textTime in that order. A binding exists only if all three are found, so callers
 * can use the fields without null checks.
 */
package com.me.mod_fileselection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_fileselection.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RecycleviewHomeVideoPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClick;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final TextView textTime;

  private RecycleviewHomeVideoPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClick, @NonNull ImageView imgPicture, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imgClick = imgClick;
    this.imgPicture = imgPicture;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewHomeVideoPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, since there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewHomeVideoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is its root; attaching is then
    // done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycleview_home_video_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewHomeVideoPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_click;
      ImageView imgClick = ViewBindings.findChildViewById(rootView, id);
      if (imgClick == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new RecycleviewHomeVideoPageLayoutBinding((ConstraintLayout) rootView, imgClick,
          imgPicture, textTime);
    }
    // Reached only by a break. E.g. if imgClick and imgPicture resolve but text_time does not, id
    // is R.id.text_time and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
