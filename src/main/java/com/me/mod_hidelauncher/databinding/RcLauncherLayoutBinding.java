/*
 * Binds a layout with a ConstraintLayout root holding an ImageView and a TextView. inflate expands
 * the layout and passes the root to bind, which requires both children and throws
 * NullPointerException naming the first absent id; only then does the private constructor store
 * the views.
 */
package com.me.mod_hidelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_hidelauncher.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RcLauncherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIco;

  @NonNull
  public final TextView textName;

  private RcLauncherLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIco,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgIco = imgIco;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the root's layout parameters match the
    // parent's type; adding it is left to attachToParent, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.rc_launcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLauncherLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_ico is missing, the block exits before text_name is looked up, so only the first
      // absent id is reported.
      id = R.id.img_ico;
      ImageView imgIco = ViewBindings.findChildViewById(rootView, R.id.img_ico);
      if (imgIco == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      return new RcLauncherLayoutBinding((ConstraintLayout) rootView, imgIco, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
