/*
 * Binds the views of a single grid item of the rc_grid_hide_list_item_layout layout:
 * gridLayoutImg, onClick and tiemText. inflate builds the item and passes its root to bind, which
 * looks up the three children in order. bind returns a binding only when all three are present and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RcGridHideListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gridLayoutImg;

  @NonNull
  public final ImageView onClick;

  @NonNull
  public final TextView tiemText;

  private RcGridHideListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gridLayoutImg, @NonNull ImageView onClick, @NonNull TextView tiemText) {
    this.rootView = rootView;
    this.gridLayoutImg = gridLayoutImg;
    this.onClick = onClick;
    this.tiemText = tiemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGridHideListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the item with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGridHideListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item's own root. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.rc_grid_hide_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGridHideListItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The first lookup sets id before any break is possible, which the error path after the
      // block relies on.
      id = R.id.gridLayout_img;
      ImageView gridLayoutImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutImg == null) {
        break missingId;
      }

      id = R.id.on_click;
      ImageView onClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onClick == null) {
        break missingId;
      }

      id = R.id.tiem_text;
      TextView tiemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tiemText == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RcGridHideListItemLayoutBinding((ConstraintLayout) rootView, gridLayoutImg, onClick,
          tiemText);
    }
    // id names the failed lookup. For example, a missing tiem_text is reported only after
    // gridLayout_img and on_click were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
