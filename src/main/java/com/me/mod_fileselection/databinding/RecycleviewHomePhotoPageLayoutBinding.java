/*
 * Turns the recycleview_home_photo_page_layout layout into an object with typed fields for its
 * three required ImageViews under a ConstraintLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks each child up by ID and returns a binding only when all are
 * found, and throws otherwise.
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



public final class RecycleviewHomePhotoPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgClick;

  @NonNull
  public final ImageView imgPicture;

  private RecycleviewHomePhotoPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBig, @NonNull ImageView imgClick, @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgClick = imgClick;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewHomePhotoPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewHomePhotoPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs, while parent still supplies layout params. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.recycleview_home_photo_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewHomePhotoPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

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

      return new RecycleviewHomePhotoPageLayoutBinding((ConstraintLayout) rootView, imgBig,
          imgClick, imgPicture);
    }
    // E.g. if img_big is found but img_click is not, id is R.id.img_click and the message ends
    // with a name like id/img_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
