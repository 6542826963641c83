/*
 * Binds dialog_file_info_item_layout, a ConstraintLayout holding two TextViews. inflate creates
 * the tree and passes its root to bind. bind requires both text_info and text_info_name and throws
 * at the first one absent, so every returned holder has both fields non-null.
 */
package com.me.mod_hidevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.me.mod_hidevideo.R;
import androidx.viewbinding.ViewBindings;

public final class DialogFileInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInfoName;

  private DialogFileInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textInfo, @NonNull TextView textInfoName) {
    this.rootView = rootView;
    this.textInfo = textInfo;
    this.textInfoName = textInfoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is left to the branch below, so
    // the value returned stays the item's own root.
    View root = inflater.inflate(R.layout.dialog_file_info_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Root is added before bind runs, so it stays attached even if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileInfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the error path knows which view was absent.
      id = R.id.text_info;
      TextView textInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_info_name;
      // A view found under text_info_name that is not a TextView makes this cast throw
      // ClassCastException instead of reaching the null check.
      TextView textInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfoName == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new DialogFileInfoItemLayoutBinding((ConstraintLayout) rootView, textInfo,
          textInfoName);
    }
    // If text_info is absent, text_info_name is never searched and only text_info's full resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
