/*
 * Binds one row of the disguise list, giving an adapter direct access to the row's icon frame,
 * icon image, clickable container and name text. inflate produces the row and hands it to bind,
 * which resolves the four children by id. Any id absent from the inflated tree makes bind throw
 * rather than return a partial binding.
 */
package com.me.mod_disguise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.me.mod_disguise.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;



public final class RvDisguiseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imgFrame;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout rvIsClick;

  @NonNull
  public final TextView textName;

  @NonNull
  public static RvDisguiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDisguiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_disguise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RvDisguiseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imgFrame, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout rvIsClick, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imgFrame = imgFrame;
    this.imgIcon = imgIcon;
    this.rvIsClick = rvIsClick;
    this.textName = textName;
  }

  @NonNull
  public static RvDisguiseLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_frame;
      FrameLayout imgFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // rvIsClick is a child ConstraintLayout separate from the root. Click handling attached to
      // it covers only that region, not the whole row.
      id = R.id.rv_isClick;
      ConstraintLayout rvIsClick = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvIsClick == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found. A wrong root
      // type therefore surfaces as ClassCastException, not as a missing-view error.
      return new RvDisguiseLayoutBinding((ConstraintLayout) rootView, imgFrame, imgIcon, rvIsClick,
          textName);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
