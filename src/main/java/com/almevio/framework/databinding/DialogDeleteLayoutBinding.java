/*
 * Holds typed references to the views of dialog_delete_layout: an image, a text with id
 * text_remind, and two texts with ids text_no and text_yes. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and builds the binding only when
 * all four exist.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textRemind;

  @NonNull
  public final TextView textYes;

  private DialogDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textNo, @NonNull TextView textRemind,
      @NonNull TextView textYes) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textNo = textNo;
    this.textRemind = textRemind;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from parent without adding
    // it, so bind always receives the layout's own root rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first child not
    // found. For example, if text_no is absent, the image is found, id becomes R.id.text_no, and
    // the block exits with that value.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_remind;
      TextView textRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRemind == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDeleteLayoutBinding((ConstraintLayout) rootView, imageView, textNo,
          textRemind, textYes);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
