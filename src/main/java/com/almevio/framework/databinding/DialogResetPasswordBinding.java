/*
 * Holds the views of the reset-password dialog: two text buttons, an image and a text view, plus
 * the ConstraintLayout root. Both inflate overloads end in bind. bind looks each view up by id in
 * a fixed order and builds the binding only once all four are found. Otherwise it throws, naming
 * the id that failed.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Binding class for dialog_reset_password.xml
 */
public final class DialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonTry;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.dialog_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReset, @NonNull TextView buttonTry, @NonNull ImageView imageView3,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonTry = buttonTry;
    this.imageView3 = imageView3;
    this.textView9 = textView9;
  }

  @NonNull
  public static DialogResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, button_reset first. If both button_try and textView9 are absent,
    // only button_try is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_try;
      TextView buttonTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonTry == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogResetPasswordBinding((ConstraintLayout) rootView, buttonReset, buttonTry,
          imageView3, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable without looking up resource numbers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
