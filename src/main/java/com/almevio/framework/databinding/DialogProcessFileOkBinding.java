/*
 * Wraps dialog_process_file_ok, whose ConstraintLayout root contains a confirm Button, a nested
 * ConstraintLayout, a close image and a text. The inflate overloads inflate the resource and call
 * bind. bind looks up the four children by id in declaration order and constructs the binding only
 * if every one is present.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogProcessFileOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  /**
   * This is a second ConstraintLayout inside the root, distinct from rootView. getRoot returns the
   * outer one, not this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textView3;

  private DialogProcessFileOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirm, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgClose, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.constraintLayout = constraintLayout;
    this.imgClose = imgClose;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessFileOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessFileOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root even when a
    // parent is given. bind needs that root, not the parent.
    View root = inflater.inflate(R.layout.dialog_process_file_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessFileOkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_confirm;
      // The cast needs the view under button_confirm to be a Button or a subclass. Any other view
      // type there throws ClassCastException instead of the missing-view error.
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogProcessFileOkBinding((ConstraintLayout) rootView, buttonConfirm,
          constraintLayout, imgClose, textView3);
    }
    // Only the first missing id is named. If img_close and textView3 are both absent, the message
    // names img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
